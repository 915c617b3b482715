/*
 * Declares the presenter and view for version data: the presenter takes no parameters, and the
 * view receives the version response.
 */
package com.norvirel.fqchildren.ui.my.contract;

import com.norvirel.fqchildren.response.VersionDataResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;

public interface VersionContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void requestVersionData();

    }

    interface View extends BaseContract.BaseView {

        void returnVersionData(VersionDataResponse versionDataResponse);

    }

}
