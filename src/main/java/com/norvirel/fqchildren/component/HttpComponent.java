/*
 * Declares the Dagger component that fills the injected fields of the app's fragments, taking
 * every binding it needs from an ApplicationComponent given as its dependency. Dagger generates
 * the implementation. It must be built with an ApplicationComponent instance before any inject
 * call, and a fragment's @Inject fields stay unset until inject has run on it.
 */
package com.norvirel.fqchildren.component;

import com.norvirel.fqchildren.ui.course.CourseFragment;
import com.norvirel.fqchildren.ui.course.FAListFragment;
import com.norvirel.fqchildren.ui.diary.CommentDiaryFragment;
import com.norvirel.fqchildren.ui.diary.HomeFragment;
import com.norvirel.fqchildren.ui.message.NotifyFragment;
import com.norvirel.fqchildren.ui.my.ChangePasswordFragment;
import com.norvirel.fqchildren.ui.my.MyFragment;
import com.norvirel.fqchildren.ui.my.SettingPasswordFragment;
import com.norvirel.fqchildren.ui.my.VersionFragment;
import com.norvirel.fqchildren.ui.my.invite.InviteDataFragment;
import com.norvirel.fqchildren.ui.my.invite.InviteShareFragment;
import com.norvirel.fqchildren.ui.my.invite.InviteStatisticsFragment;
import com.norvirel.fqchildren.ui.my.invite.InviteXjlFragment;
import com.norvirel.fqchildren.ui.tutor.TutorCourseFragment;
import com.norvirel.fqchildren.ui.tutor.TutorDepictFragment;
import com.norvirel.fqchildren.ui.tutor.TutorMienFragment;
import com.norvirel.fqchildren.ui.wallet.EditOutputFragment;
import com.norvirel.fqchildren.ui.wallet.FlipCardFragment;
import com.norvirel.fqchildren.ui.wallet.MoneyBoxFragment;
import com.norvirel.fqchildren.ui.wallet.OutputRecordFragment;
import com.norvirel.fqchildren.ui.wallet.SettingFragment;
import com.norvirel.fqchildren.ui.wallet.SiGuanFragment;
import com.norvirel.fqchildren.ui.wallet.WalletAddFragment;
import com.norvirel.fqchildren.ui.wallet.WalletConsumeFragment;
import com.norvirel.fqchildren.ui.wallet.WalletFragment;
import com.norvirel.fqchildren.ui.wallet.WalletRecordFragment;

import dagger.Component;

/**
 * Only types that ApplicationComponent exposes through its own methods can satisfy these
 * fragments, so a new dependency must be exposed there first.
 */
@Component(dependencies = ApplicationComponent.class) public interface HttpComponent {
  /**
   * Each overload injects the members of its declared parameter type only. Dagger picks the
   * overload at compile time, so passing a subclass fills only the fields the named class
   * declares, and a new fragment needs its own method here.
   */
  void inject(NotifyFragment fragment);

  void inject(HomeFragment fragment);

  void inject(FAListFragment fragment);

  void inject(CourseFragment fragment);

  void inject(MyFragment fragment);

  void inject(WalletFragment fragment);

  void inject(WalletRecordFragment fragment);

  void inject(WalletAddFragment fragment);

  void inject(WalletConsumeFragment fragment);

  void inject(SiGuanFragment fragment);

  void inject(MoneyBoxFragment fragment);

  void inject(FlipCardFragment fragment);

  void inject(SettingFragment fragment);

  void inject(EditOutputFragment fragment);

  void inject(OutputRecordFragment fragment);

  void inject(InviteXjlFragment fragment);

  void inject(VersionFragment fragment);

  void inject(TutorDepictFragment fragment);

  void inject(TutorMienFragment fragment);

  void inject(TutorCourseFragment fragment);

  void inject(SettingPasswordFragment fragment);

  void inject(ChangePasswordFragment fragment);

  void inject(CommentDiaryFragment fragment);

  void inject(InviteShareFragment fragment);

  void inject(InviteDataFragment fragment);

  void inject(InviteStatisticsFragment fragment);
}
