/*
 * Keeps the signed-in user's profile in local storage under Constants.USER_INFO and registers that
 * user with JPush. saveUserInfo stores the profile first and then calls setJPushAliasAndTags,
 * which reads the profile back through getUserInfo, so the store must come before the push setup.
 * The update methods read the stored profile, change one field and write it back. The role checks
 * also go through getUserInfo, so every method works on the last saved copy.
 */
package com.norvirel.fqchildren.helper;

import com.blankj.utilcode.util.ObjectUtils;
import com.norvirel.fqchildren.MyApp;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.constant.Constants;
import com.norvirel.fqchildren.receiver.JPushManager;
import com.norvirel.fqchildren.utils.MySPUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserHelper {
  /**
   * 保存用户信息
   */
  public static void saveUserInfo(UserInfo userInfo) {
    MySPUtils.save(Constants.USER_INFO, userInfo);
    setJPushAliasAndTags(userInfo.getAccount());
  }

  /**
   * 登录后设置唯一ID和标签，标签按用户角色区分
   */
  public static void setJPushAliasAndTags(String alias) {
    JPushManager jPushManager = new JPushManager(MyApp.getInstance().getBaseContext());
    jPushManager.resumeJPush();
    // Tags come from the stored roles. ROLE_FA gives "fa" and any other id gives "reg", and the
    // set drops repeats, so roles ["1003","1002","1003"] give {"reg","fa"}. With no roles, null is
    // passed as the tag set.
    List<String> roleIds = getUserInfo().getRoleList();
    if (!ObjectUtils.isEmpty(roleIds)) {

      //设置用户通知tag
      Set<String> tags = new HashSet<>();
      for (int i = 0; i < roleIds.size(); i++) {
        String roleId = roleIds.get(i);
        if (Constants.ROLE_FA.equals(roleId)) {
          tags.add("fa");
        } else {
          tags.add("reg");
        }
      }
      jPushManager.setAliasAndTags(alias, tags);
    } else {
      jPushManager.setAliasAndTags(alias, null);
    }
  }

  /**
   * 获取用户信息
   */
  public static UserInfo getUserInfo() {
    UserInfo userInfo = (UserInfo) MySPUtils.get(Constants.USER_INFO);
    // When nothing counts as stored, the method returns null, which isLogined and the update
    // methods treat as no logged-in user.
    if (!ObjectUtils.isEmpty(userInfo)) {
      return userInfo;
    }
    return null;
  }

  /**
   * 用户修改昵称后更新本地信息
   */
  public static void updateNickName(String nickName) {
    UserInfo userInfo = getUserInfo();
    // With no stored profile, the update is skipped silently and nothing is written.
    if (!ObjectUtils.isEmpty(userInfo)) {
      userInfo.setNickname(nickName);
      MySPUtils.save(Constants.USER_INFO, userInfo);
    }
  }

  /**
   * 用户修改头像后更新本地信息
   */
  public static void updateAvatar(String headImg) {
    UserInfo userInfo = getUserInfo();
    if (!ObjectUtils.isEmpty(userInfo)) {
      userInfo.setHeadImg(headImg);
      MySPUtils.save(Constants.USER_INFO, userInfo);
    }
  }

  /**
   * 用户修改手机后更新本地信息
   */
  public static void updatePhone(String phone) {
    UserInfo userInfo = getUserInfo();
    if (!ObjectUtils.isEmpty(userInfo)) {
      userInfo.setPhone(phone);
      MySPUtils.save(Constants.USER_INFO, userInfo);
    }
  }

  /**
   * 用户修改地区后更新本地信息
   */
  public static void updateArea(String area) {
    UserInfo userInfo = getUserInfo();
    if (!ObjectUtils.isEmpty(userInfo)) {
      userInfo.setArea(area);
      MySPUtils.save(Constants.USER_INFO, userInfo);
    }
  }

  /**
   * 判断用户是否登陆过
   */
  public static boolean isLogined() {
    if (!ObjectUtils.isEmpty(UserHelper.getUserInfo())) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * 判断用户是否具有FA角色
   */
  public static boolean isFA() {
    boolean isFA = false;
    UserInfo userInfo = getUserInfo();
    if (!ObjectUtils.isEmpty(userInfo)) {
      List<String> roleIds = userInfo.getRoleList();
      if (!ObjectUtils.isEmpty(roleIds) && roleIds.size() > 0) {
        for (int i = 0; i < roleIds.size(); i++) {
          // This matches the literal "1002", the same value as Constants.ROLE_FA, and stops at the
          // first match.
          if ("1002".equals(roleIds.get(i))) {
            isFA = true;
            break;
          }
        }
      }
    }
    return isFA;
  }
}
