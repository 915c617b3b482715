/*
 * Wires presenters into UI fragments, using three network API objects that an ApplicationComponent
 * supplies. The Builder must receive that ApplicationComponent before build(). The constructor
 * then runs initialize(), which chains provider objects in a fixed order: an API provider, then a
 * presenter factory fed by that provider, then a fragment members injector fed by the presenter
 * provider. Each public inject(...) overload hands a fragment to its matching injector. All wiring
 * is fixed once construction finishes, and the API objects are fetched from the
 * ApplicationComponent only when a provider's get() runs.
 */
package com.norvirel.fqchildren.component;

import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.WalletApi;
import com.norvirel.fqchildren.ui.course.CourseFragment;
import com.norvirel.fqchildren.ui.course.CourseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.course.FAListFragment;
import com.norvirel.fqchildren.ui.course.FAListFragment_MembersInjector;
import com.norvirel.fqchildren.ui.course.presenter.CoursePresenter;
import com.norvirel.fqchildren.ui.course.presenter.CoursePresenter_Factory;
import com.norvirel.fqchildren.ui.course.presenter.FAPresenter;
import com.norvirel.fqchildren.ui.course.presenter.FAPresenter_Factory;
import com.norvirel.fqchildren.ui.diary.CommentDiaryFragment;
import com.norvirel.fqchildren.ui.diary.CommentDiaryFragment_MembersInjector;
import com.norvirel.fqchildren.ui.diary.HomeFragment;
import com.norvirel.fqchildren.ui.diary.HomeFragment_MembersInjector;
import com.norvirel.fqchildren.ui.diary.presenter.CommentDiaryPresenter;
import com.norvirel.fqchildren.ui.diary.presenter.CommentDiaryPresenter_Factory;
import com.norvirel.fqchildren.ui.diary.presenter.HomePresenter;
import com.norvirel.fqchildren.ui.diary.presenter.HomePresenter_Factory;
import com.norvirel.fqchildren.ui.message.NotifyFragment;
import com.norvirel.fqchildren.ui.message.NotifyFragment_MembersInjector;
import com.norvirel.fqchildren.ui.message.presenter.NotifyPresenter;
import com.norvirel.fqchildren.ui.message.presenter.NotifyPresenter_Factory;
import com.norvirel.fqchildren.ui.my.ChangePasswordFragment;
import com.norvirel.fqchildren.ui.my.ChangePasswordFragment_MembersInjector;
import com.norvirel.fqchildren.ui.my.MyFragment;
import com.norvirel.fqchildren.ui.my.MyFragment_MembersInjector;
import com.norvirel.fqchildren.ui.my.SettingPasswordFragment;
import com.norvirel.fqchildren.ui.my.SettingPasswordFragment_MembersInjector;
import com.norvirel.fqchildren.ui.my.VersionFragment;
import com.norvirel.fqchildren.ui.my.VersionFragment_MembersInjector;
import com.norvirel.fqchildren.ui.my.invite.InviteDataFragment;
import com.norvirel.fqchildren.ui.my.invite.InviteDataFragment_MembersInjector;
import com.norvirel.fqchildren.ui.my.invite.InviteShareFragment;
import com.norvirel.fqchildren.ui.my.invite.InviteShareFragment_MembersInjector;
import com.norvirel.fqchildren.ui.my.invite.InviteStatisticsFragment;
import com.norvirel.fqchildren.ui.my.invite.InviteStatisticsFragment_MembersInjector;
import com.norvirel.fqchildren.ui.my.invite.InviteXjlFragment;
import com.norvirel.fqchildren.ui.my.invite.InviteXjlFragment_MembersInjector;
import com.norvirel.fqchildren.ui.my.presenter.InviteDataPresenter;
import com.norvirel.fqchildren.ui.my.presenter.InviteDataPresenter_Factory;
import com.norvirel.fqchildren.ui.my.presenter.InviteSharePresenter;
import com.norvirel.fqchildren.ui.my.presenter.InviteSharePresenter_Factory;
import com.norvirel.fqchildren.ui.my.presenter.InviteStatisticsPresenter;
import com.norvirel.fqchildren.ui.my.presenter.InviteStatisticsPresenter_Factory;
import com.norvirel.fqchildren.ui.my.presenter.MyPresenter;
import com.norvirel.fqchildren.ui.my.presenter.MyPresenter_Factory;
import com.norvirel.fqchildren.ui.my.presenter.PasswordPresenter;
import com.norvirel.fqchildren.ui.my.presenter.PasswordPresenter_Factory;
import com.norvirel.fqchildren.ui.my.presenter.VersionPresenter;
import com.norvirel.fqchildren.ui.my.presenter.VersionPresenter_Factory;
import com.norvirel.fqchildren.ui.tutor.TutorCourseFragment;
import com.norvirel.fqchildren.ui.tutor.TutorCourseFragment_MembersInjector;
import com.norvirel.fqchildren.ui.tutor.TutorDepictFragment;
import com.norvirel.fqchildren.ui.tutor.TutorDepictFragment_MembersInjector;
import com.norvirel.fqchildren.ui.tutor.TutorMienFragment;
import com.norvirel.fqchildren.ui.tutor.TutorMienFragment_MembersInjector;
import com.norvirel.fqchildren.ui.tutor.presenter.TutorCoursePresenter;
import com.norvirel.fqchildren.ui.tutor.presenter.TutorCoursePresenter_Factory;
import com.norvirel.fqchildren.ui.tutor.presenter.TutorDepictPresenter;
import com.norvirel.fqchildren.ui.tutor.presenter.TutorDepictPresenter_Factory;
import com.norvirel.fqchildren.ui.tutor.presenter.TutorMienPresenter;
import com.norvirel.fqchildren.ui.tutor.presenter.TutorMienPresenter_Factory;
import com.norvirel.fqchildren.ui.wallet.EditOutputFragment;
import com.norvirel.fqchildren.ui.wallet.EditOutputFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.FlipCardFragment;
import com.norvirel.fqchildren.ui.wallet.FlipCardFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.MoneyBoxFragment;
import com.norvirel.fqchildren.ui.wallet.MoneyBoxFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.OutputRecordFragment;
import com.norvirel.fqchildren.ui.wallet.OutputRecordFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.SettingFragment;
import com.norvirel.fqchildren.ui.wallet.SettingFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.SiGuanFragment;
import com.norvirel.fqchildren.ui.wallet.SiGuanFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.WalletAddFragment;
import com.norvirel.fqchildren.ui.wallet.WalletAddFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.WalletConsumeFragment;
import com.norvirel.fqchildren.ui.wallet.WalletConsumeFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.WalletFragment;
import com.norvirel.fqchildren.ui.wallet.WalletFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.WalletRecordFragment;
import com.norvirel.fqchildren.ui.wallet.WalletRecordFragment_MembersInjector;
import com.norvirel.fqchildren.ui.wallet.presenter.EditConfigPresenter;
import com.norvirel.fqchildren.ui.wallet.presenter.EditConfigPresenter_Factory;
import com.norvirel.fqchildren.ui.wallet.presenter.EditOutputPresenter;
import com.norvirel.fqchildren.ui.wallet.presenter.EditOutputPresenter_Factory;
import com.norvirel.fqchildren.ui.wallet.presenter.MoneyBoxPresenter;
import com.norvirel.fqchildren.ui.wallet.presenter.MoneyBoxPresenter_Factory;
import com.norvirel.fqchildren.ui.wallet.presenter.OutputRecordPresenter;
import com.norvirel.fqchildren.ui.wallet.presenter.OutputRecordPresenter_Factory;
import com.norvirel.fqchildren.ui.wallet.presenter.SiGuanPresenter;
import com.norvirel.fqchildren.ui.wallet.presenter.SiGuanPresenter_Factory;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletAddPresenter;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletAddPresenter_Factory;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletConsumePresenter;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletConsumePresenter_Factory;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletPresenter;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletPresenter_Factory;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletPresenter_Old;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletPresenter_Old_Factory;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletRecordPresenter;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletRecordPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Generated by Dagger.
public final class DaggerHttpComponent implements HttpComponent {
  /**
   * Supplies Api by asking the ApplicationComponent on every get() call. The presenter factories
   * for the home, my, password, notify, invite-data, invite-statistics, comment-diary and version
   * screens depend on it, as does the invite-share factory.
   */
  private Provider<Api> getApiProvider;

  /**
   * Feeds homeFragmentMembersInjector; it is built from getApiProvider, so it is only usable after
   * that field is assigned.
   */
  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Used only by inject(HomeFragment); it holds homePresenterProvider and applies it to the
   * fragment it is given.
   */
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  /**
   * Supplies WalletApi lazily from the ApplicationComponent; every presenter factory under the
   * wallet package in this class is built on it.
   */
  private Provider<WalletApi> getWalletApiProvider;

  /**
   * Serves FlipCardFragment, not WalletFragment; the two fragments get different presenter types
   * even though both factories take the same WalletApi provider.
   */
  private Provider<WalletPresenter_Old> walletPresenter_OldProvider;

  private MembersInjector<FlipCardFragment> flipCardFragmentMembersInjector;

  private Provider<WalletPresenter> walletPresenterProvider;

  private MembersInjector<WalletFragment> walletFragmentMembersInjector;

  private Provider<SiGuanPresenter> siGuanPresenterProvider;

  private MembersInjector<SiGuanFragment> siGuanFragmentMembersInjector;

  /**
   * Supplies CourseApi lazily; the course, FA, tutor and invite-share presenter factories consume
   * it.
   */
  private Provider<CourseApi> getCourseApiProvider;

  private Provider<CoursePresenter> coursePresenterProvider;

  private MembersInjector<CourseFragment> courseFragmentMembersInjector;

  private Provider<FAPresenter> fAPresenterProvider;

  private MembersInjector<FAListFragment> fAListFragmentMembersInjector;

  private Provider<MyPresenter> myPresenterProvider;

  private MembersInjector<MyFragment> myFragmentMembersInjector;

  private Provider<WalletAddPresenter> walletAddPresenterProvider;

  private MembersInjector<WalletAddFragment> walletAddFragmentMembersInjector;

  private Provider<WalletRecordPresenter> walletRecordPresenterProvider;

  private MembersInjector<WalletRecordFragment> walletRecordFragmentMembersInjector;

  private Provider<MoneyBoxPresenter> moneyBoxPresenterProvider;

  private MembersInjector<MoneyBoxFragment> moneyBoxFragmentMembersInjector;

  private Provider<WalletConsumePresenter> walletConsumePresenterProvider;

  private MembersInjector<WalletConsumeFragment> walletConsumeFragmentMembersInjector;

  private Provider<EditOutputPresenter> editOutputPresenterProvider;

  private MembersInjector<EditOutputFragment> editOutputFragmentMembersInjector;

  private Provider<OutputRecordPresenter> outputRecordPresenterProvider;

  private MembersInjector<OutputRecordFragment> outputRecordFragmentMembersInjector;

  /**
   * Shared by two injectors, for SettingPasswordFragment and ChangePasswordFragment, so both
   * fragments obtain their presenter from this one provider.
   */
  private Provider<PasswordPresenter> passwordPresenterProvider;

  private MembersInjector<SettingPasswordFragment> settingPasswordFragmentMembersInjector;

  private MembersInjector<ChangePasswordFragment> changePasswordFragmentMembersInjector;

  private Provider<NotifyPresenter> notifyPresenterProvider;

  private MembersInjector<NotifyFragment> notifyFragmentMembersInjector;

  private Provider<EditConfigPresenter> editConfigPresenterProvider;

  private MembersInjector<SettingFragment> settingFragmentMembersInjector;

  /**
   * The only presenter factory here that takes two API providers, Api and CourseApi, and it backs
   * both the share and the Xjl invite fragments.
   */
  private Provider<InviteSharePresenter> inviteSharePresenterProvider;

  private MembersInjector<InviteShareFragment> inviteShareFragmentMembersInjector;

  private MembersInjector<InviteXjlFragment> inviteXjlFragmentMembersInjector;

  private Provider<InviteDataPresenter> inviteDataPresenterProvider;

  private MembersInjector<InviteDataFragment> inviteDataFragmentMembersInjector;

  private Provider<InviteStatisticsPresenter> inviteStatisticsPresenterProvider;

  private MembersInjector<InviteStatisticsFragment> inviteStatisticsFragmentMembersInjector;

  private Provider<TutorDepictPresenter> tutorDepictPresenterProvider;

  private MembersInjector<TutorDepictFragment> tutorDepictFragmentMembersInjector;

  private Provider<TutorMienPresenter> tutorMienPresenterProvider;

  private MembersInjector<TutorMienFragment> tutorMienFragmentMembersInjector;

  private Provider<TutorCoursePresenter> tutorCoursePresenterProvider;

  private MembersInjector<TutorCourseFragment> tutorCourseFragmentMembersInjector;

  private Provider<CommentDiaryPresenter> commentDiaryPresenterProvider;

  private MembersInjector<CommentDiaryFragment> commentDiaryFragmentMembersInjector;

  private Provider<VersionPresenter> versionPresenterProvider;

  private MembersInjector<VersionFragment> versionFragmentMembersInjector;

  /**
   * Private so that a component can only come from Builder.build(), which has already checked that
   * the ApplicationComponent is non-null before initialize reads it.
   */
  private DaggerHttpComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh, empty Builder; nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider and injector field in dependency order. Each create(...) call receives
   * the current value of a field, so an API provider must be assigned before any factory that
   * takes it. If a presenter factory line moved above its API provider, that factory would be
   * handed null and fail only later, when it is used.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // An anonymous Factory stands in for a component method: get() forwards to
    // applicationComponent.getApi() instead of building an Api itself.
    this.getApiProvider =
        new Factory<Api>() {
          // Copies the reference out of the builder once, when this provider is constructed, so
          // later calls on the same Builder instance do not change what this component uses.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Api get() {
            // A null result from the ApplicationComponent is turned into an immediate failure
            // carrying this message, rather than a null presenter dependency that would surface
            // later.
            return Preconditions.checkNotNull(
                applicationComponent.getApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means no fields are injected into the presenter after
    // construction; its only dependency comes through getApiProvider.
    this.homePresenterProvider = HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), getApiProvider);

    // Takes the provider itself, not a presenter instance. No presenter is created during
    // initialize; creation is deferred to whatever the injector does with the provider.
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);

    // Same delegating pattern as getApiProvider, reading getWalletApi() instead; its own copy of
    // the ApplicationComponent reference is taken at this point.
    this.getWalletApiProvider =
        new Factory<WalletApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public WalletApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.getWalletApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must come after getWalletApiProvider is assigned, because that field's value is passed in
    // here.
    this.walletPresenter_OldProvider =
        WalletPresenter_Old_Factory.create(
            MembersInjectors.<WalletPresenter_Old>noOp(), getWalletApiProvider);

    // Binds FlipCardFragment to the WalletPresenter_Old provider built just above.
    this.flipCardFragmentMembersInjector =
        FlipCardFragment_MembersInjector.create(walletPresenter_OldProvider);

    // Uses the same WalletApi provider object as the older presenter, so both draw their WalletApi
    // from the same ApplicationComponent method.
    this.walletPresenterProvider =
        WalletPresenter_Factory.create(MembersInjectors.<WalletPresenter>noOp(), getWalletApiProvider);

    this.walletFragmentMembersInjector = WalletFragment_MembersInjector.create(walletPresenterProvider);

    this.siGuanPresenterProvider =
        SiGuanPresenter_Factory.create(MembersInjectors.<SiGuanPresenter>noOp(), getWalletApiProvider);

    this.siGuanFragmentMembersInjector = SiGuanFragment_MembersInjector.create(siGuanPresenterProvider);

    // Third and last delegating API provider. It must be assigned before the course, FA, tutor and
    // invite-share factories, which all read this field.
    this.getCourseApiProvider =
        new Factory<CourseApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public CourseApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.getCourseApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // First consumer of getCourseApiProvider; it depends on the assignment directly above.
    this.coursePresenterProvider =
        CoursePresenter_Factory.create(MembersInjectors.<CoursePresenter>noOp(), getCourseApiProvider);

    this.courseFragmentMembersInjector = CourseFragment_MembersInjector.create(coursePresenterProvider);

    this.fAPresenterProvider =
        FAPresenter_Factory.create(MembersInjectors.<FAPresenter>noOp(), getCourseApiProvider);

    this.fAListFragmentMembersInjector = FAListFragment_MembersInjector.create(fAPresenterProvider);

    // Built on getApiProvider, which was assigned at the start of initialize, so its position
    // among the wallet lines does not matter.
    this.myPresenterProvider = MyPresenter_Factory.create(MembersInjectors.<MyPresenter>noOp(), getApiProvider);

    this.myFragmentMembersInjector = MyFragment_MembersInjector.create(myPresenterProvider);

    this.walletAddPresenterProvider =
        WalletAddPresenter_Factory.create(MembersInjectors.<WalletAddPresenter>noOp(), getWalletApiProvider);

    this.walletAddFragmentMembersInjector =
        WalletAddFragment_MembersInjector.create(walletAddPresenterProvider);

    this.walletRecordPresenterProvider =
        WalletRecordPresenter_Factory.create(
            MembersInjectors.<WalletRecordPresenter>noOp(), getWalletApiProvider);

    this.walletRecordFragmentMembersInjector =
        WalletRecordFragment_MembersInjector.create(walletRecordPresenterProvider);

    this.moneyBoxPresenterProvider =
        MoneyBoxPresenter_Factory.create(MembersInjectors.<MoneyBoxPresenter>noOp(), getWalletApiProvider);

    this.moneyBoxFragmentMembersInjector =
        MoneyBoxFragment_MembersInjector.create(moneyBoxPresenterProvider);

    this.walletConsumePresenterProvider =
        WalletConsumePresenter_Factory.create(
            MembersInjectors.<WalletConsumePresenter>noOp(), getWalletApiProvider);

    this.walletConsumeFragmentMembersInjector =
        WalletConsumeFragment_MembersInjector.create(walletConsumePresenterProvider);

    this.editOutputPresenterProvider =
        EditOutputPresenter_Factory.create(MembersInjectors.<EditOutputPresenter>noOp(), getWalletApiProvider);

    this.editOutputFragmentMembersInjector =
        EditOutputFragment_MembersInjector.create(editOutputPresenterProvider);

    this.outputRecordPresenterProvider =
        OutputRecordPresenter_Factory.create(
            MembersInjectors.<OutputRecordPresenter>noOp(), getWalletApiProvider);

    this.outputRecordFragmentMembersInjector =
        OutputRecordFragment_MembersInjector.create(outputRecordPresenterProvider);

    // One password presenter provider serves two fragment injectors. Any change to its
    // dependencies affects both the setting and change password screens.
    this.passwordPresenterProvider =
        PasswordPresenter_Factory.create(MembersInjectors.<PasswordPresenter>noOp(), getApiProvider);

    this.settingPasswordFragmentMembersInjector =
        SettingPasswordFragment_MembersInjector.create(passwordPresenterProvider);

    // Reuses passwordPresenterProvider rather than creating a second factory.
    this.changePasswordFragmentMembersInjector =
        ChangePasswordFragment_MembersInjector.create(passwordPresenterProvider);

    this.notifyPresenterProvider =
        NotifyPresenter_Factory.create(MembersInjectors.<NotifyPresenter>noOp(), getApiProvider);

    this.notifyFragmentMembersInjector = NotifyFragment_MembersInjector.create(notifyPresenterProvider);

    // The factory is named for edit config but is paired with SettingFragment just below, and it
    // is backed by the wallet API.
    this.editConfigPresenterProvider =
        EditConfigPresenter_Factory.create(
            MembersInjectors.<EditConfigPresenter>noOp(), getWalletApiProvider);

    // SettingFragment's presenter comes from editConfigPresenterProvider; that field must be
    // assigned on the line above.
    this.settingFragmentMembersInjector =
        SettingFragment_MembersInjector.create(editConfigPresenterProvider);

    // Needs both getApiProvider and getCourseApiProvider assigned, which holds because both appear
    // earlier in this method.
    this.inviteSharePresenterProvider =
        InviteSharePresenter_Factory.create(
            MembersInjectors.<InviteSharePresenter>noOp(), getApiProvider, getCourseApiProvider);

    this.inviteShareFragmentMembersInjector =
        InviteShareFragment_MembersInjector.create(inviteSharePresenterProvider);

    // InviteXjlFragment has no presenter factory of its own; it shares
    // inviteSharePresenterProvider with InviteShareFragment.
    this.inviteXjlFragmentMembersInjector =
        InviteXjlFragment_MembersInjector.create(inviteSharePresenterProvider);

    this.inviteDataPresenterProvider =
        InviteDataPresenter_Factory.create(
            MembersInjectors.<InviteDataPresenter>noOp(), getApiProvider);

    this.inviteDataFragmentMembersInjector =
        InviteDataFragment_MembersInjector.create(inviteDataPresenterProvider);

    this.inviteStatisticsPresenterProvider =
        InviteStatisticsPresenter_Factory.create(
            MembersInjectors.<InviteStatisticsPresenter>noOp(), getApiProvider);

    this.inviteStatisticsFragmentMembersInjector =
        InviteStatisticsFragment_MembersInjector.create(inviteStatisticsPresenterProvider);

    this.tutorDepictPresenterProvider =
        TutorDepictPresenter_Factory.create(
            MembersInjectors.<TutorDepictPresenter>noOp(), getCourseApiProvider);

    this.tutorDepictFragmentMembersInjector =
        TutorDepictFragment_MembersInjector.create(tutorDepictPresenterProvider);

    this.tutorMienPresenterProvider =
        TutorMienPresenter_Factory.create(
            MembersInjectors.<TutorMienPresenter>noOp(), getCourseApiProvider);

    this.tutorMienFragmentMembersInjector =
        TutorMienFragment_MembersInjector.create(tutorMienPresenterProvider);

    this.tutorCoursePresenterProvider =
        TutorCoursePresenter_Factory.create(
            MembersInjectors.<TutorCoursePresenter>noOp(), getCourseApiProvider);

    this.tutorCourseFragmentMembersInjector =
        TutorCourseFragment_MembersInjector.create(tutorCoursePresenterProvider);

    this.commentDiaryPresenterProvider =
        CommentDiaryPresenter_Factory.create(
            MembersInjectors.<CommentDiaryPresenter>noOp(), getApiProvider);

    this.commentDiaryFragmentMembersInjector =
        CommentDiaryFragment_MembersInjector.create(commentDiaryPresenterProvider);

    // Last presenter factory; it depends only on getApiProvider.
    this.versionPresenterProvider =
        VersionPresenter_Factory.create(MembersInjectors.<VersionPresenter>noOp(), getApiProvider);

    // After this assignment every injector field is non-null, which the inject overloads rely on.
    this.versionFragmentMembersInjector = VersionFragment_MembersInjector.create(versionPresenterProvider);
  }

  /**
   * Each inject overload delegates straight to the injector built in initialize. Because the
   * constructor always runs initialize, the injector field is already set whenever a component
   * instance exists.
   */
  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Routes FlipCardFragment to the injector holding the older wallet presenter provider.
   */
  @Override
  public void inject(FlipCardFragment fragment) {
    flipCardFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WalletFragment fragment) {
    walletFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SiGuanFragment fragment) {
    siGuanFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CourseFragment fragment) {
    courseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FAListFragment fragment) {
    fAListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyFragment fragment) {
    myFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WalletAddFragment fragment) {
    walletAddFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WalletRecordFragment fragment) {
    walletRecordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MoneyBoxFragment fragment) {
    moneyBoxFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WalletConsumeFragment fragment) {
    walletConsumeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EditOutputFragment fragment) {
    editOutputFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OutputRecordFragment fragment) {
    outputRecordFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Settings password screen; its injector draws from the shared password presenter provider.
   */
  @Override
  public void inject(SettingPasswordFragment fragment) {
    settingPasswordFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Change password screen, using the same presenter provider as the settings password screen.
   */
  @Override
  public void inject(ChangePasswordFragment fragment) {
    changePasswordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NotifyFragment fragment) {
    notifyFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * SettingFragment is wired to the edit-config presenter provider, not to a presenter named after
   * the fragment.
   */
  @Override
  public void inject(SettingFragment fragment) {
    settingFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Invite share screen; its presenter provider carries both the general API and the course API.
   */
  @Override
  public void inject(InviteShareFragment fragment) {
    inviteShareFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Uses the same invite-share presenter provider as inject(InviteShareFragment).
   */
  @Override
  public void inject(InviteXjlFragment fragment) {
    inviteXjlFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InviteDataFragment fragment) {
    inviteDataFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InviteStatisticsFragment fragment) {
    inviteStatisticsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TutorDepictFragment fragment) {
    tutorDepictFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TutorMienFragment fragment) {
    tutorMienFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TutorCourseFragment fragment) {
    tutorCourseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CommentDiaryFragment fragment) {
    commentDiaryFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Last overload; like the others it performs no null check on the fragment and passes it
   * straight to the injector.
   */
  @Override
  public void inject(VersionFragment fragment) {
    versionFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the single required dependency. It can be reused, and each build() call creates an
   * independent component with its own providers and injectors.
   */
  public static final class Builder {
    /**
     * Stays null until the setter below is called; build() refuses to continue while it is null.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private so that builders are only obtained through DaggerHttpComponent.builder().
     */
    private Builder() {}

    /**
     * Returns the interface type, so callers only see the inject methods and not the provider
     * fields.
     */
    public HttpComponent build() {
      // Catches a builder that was never given an ApplicationComponent. Without this check, the
      // first provider get() would fail instead, far from the build call.
      if (applicationComponent == null) {
        // The message names the missing type by its canonical class name.
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the whole builder. initialize reads applicationComponent from it once per API
      // provider, at construction time.
      return new DaggerHttpComponent(this);
    }

    /**
     * Calling this setter again replaces the earlier value; only the value present at build() time
     * is used.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument fails here, at the call site, rather than later in build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      // Returns the same builder so that calls can be chained into build().
      return this;
    }
  }
}
