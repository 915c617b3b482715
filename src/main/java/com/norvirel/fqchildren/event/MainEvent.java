/*
 * Carries one app event: an integer id naming what happened, plus the payload set through the
 * chosen constructor. The ids are grouped by range: 100s for main navigation, 1000s for child,
 * location and diary actions, 2000s for profile edits, 3000s for messages, 4000s for FA items,
 * 5000s for wallet actions and 6000s for back and share. All ids are distinct, so a receiver can
 * switch on event_id alone.
 */
package com.norvirel.fqchildren.event;

public class MainEvent {
  public static final int LOGIN = 101;
  public static final int CHECK_TAB_SIGUAN = 102;
  public static final int CHECK_TAB_DIARY = 103;
  public static final int MODIFY_AVATAR = 2001;
  public static final int MODIFY_NICKNAME = 2002;
  public static final int MODIFY_PHONE = 2003;
  public static final int MODIFY_AREA = 2004;
  public static final int MODIFY_PSW = 2005;
  public static final int ADD_CHILD_INFO = 1001;
  public static final int EDIT_CHILD_INFO = 1002;
  public static final int DELETE_CHILD_INFO = 1003;
  public static final int CHANGE_CHILD_ROLE = 1004;
  public static final int ADD_LOCATION = 1006;
  public static final int EDIT_OUTPUT = 1009;
  public static final int CLICK_OUTCOME_RECORD = 1010;
  public static final int INVITE_TUTOR = 1007;
  public static final int SET_DIARY_TITLE = 1101;
  public static final int SET_DIARY_TAG = 1102;
  public static final int DELETE_DIARY = 1103;
  public static final int ADD_OR_EDIT_DIARY = 1104;
  public static final int ADD_BODY_RECORD = 1105;
  public static final int UNREAD_MESSAGE = 3001;
  public static final int CLICK_FA_ITEM = 4001;
  public static final int EDIT_FA_DEPICT = 4002;
  public static final int EDIT_FA_EXPERT = 4003;
  public static final int CLICK_AUTO_DISTRIBUTE = 5001;
  public static final int CLICK_CUSTOM_DISTRIBUTE = 5002;
  public static final int CLICK_SINGLE_WALLET_RECORD = 5003;
  public static final int CLICK_WALLET_REMARK = 5004;
  public static final int NOTIFY_UPDATE_WALLET_DATA = 5005;
  public static final int IN_OR_OUT_WALLET = 5006;
  public static final int WALLET_RESET = 5007;
  public static final int BACK = 6001;
  public static final int SHARE_APP = 6002;

  /**
   * This field is public and mutable, and a receiver reads it directly to decide which payload
   * getter to call.
   */
  public int event_id;

  /**
   * Each constructor sets only some payload fields. The rest keep Java defaults: null for the
   * strings and object, 0 for num and 0.0 for aDouble. Reading a field the sender did not set
   * returns that default rather than failing.
   */
  private String message;
  private String message1;
  private int num;
  private double aDouble;

  private Object object;

  public MainEvent(int event_id) {
    this.event_id = event_id;
  }

  public MainEvent(int event_id, Object object) {
    this.event_id = event_id;
    this.object = object;
  }

  public MainEvent(int event_id, String message) {
    this.event_id = event_id;
    this.message = message;
  }

  public MainEvent(int event_id, String message, String message1) {
    this.event_id = event_id;
    this.message = message;
    this.message1 = message1;
  }

  /**
   * For example, new MainEvent(MainEvent.IN_OR_OUT_WALLET, "a", 2.5) gives getMessage() "a",
   * getaDouble() 2.5, getMessage1() null and getNum() 0.
   */
  public MainEvent(int event_id, String message, double aDouble) {
    this.event_id = event_id;
    this.message = message;
    this.aDouble = aDouble;
  }

  public MainEvent(int event_id, int num) {
    this.event_id = event_id;
    this.num = num;
  }

  /**
   * Callers cast the result to the type the sender passed. A wrong cast fails with
   * ClassCastException at the receiver.
   */
  public Object getObject() {
    return object;
  }

  public void setObject(Object object) {
    this.object = object;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getMessage1() {
    return message1;
  }

  public void setMessage1(String message1) {
    this.message1 = message1;
  }

  public int getNum() {
    return num;
  }

  public void setNum(int num) {
    this.num = num;
  }

  public double getaDouble() {
    return aDouble;
  }

  public void setaDouble(double aDouble) {
    this.aDouble = aDouble;
  }
}
