/*
 * Drives the diary home screen. Each method sends one Api request on RxSchedulers' schedulers and
 * passes a successful response to the attached view. The image, child and child-list queries pass
 * through bindToLife. The diary list is paged through the shared mCurrentPage: autoRefresh resets
 * it to page one and loadMore advances it one page at a time. Failures of the first four requests
 * produce no view callback, while loadMore rolls its page counter back so that the same page is
 * requested again next time.
 */
package com.norvirel.fqchildren.ui.diary.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.constant.Constants;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.request.ReqListByChildID;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.response.DiaryListResponse;
import com.norvirel.fqchildren.response.ImageListResponse;
import com.norvirel.fqchildren.ui.base.BasePresenter;
import com.norvirel.fqchildren.ui.diary.contract.HomeContract;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    Api mApi;
    /**
     * Set true when autoRefresh starts. Set false when a successful refresh response arrives and
     * when loadMore starts.
     */
    private boolean isRefresh=true;
    /**
     * One-based number of the diary page last requested. autoRefresh resets it to 1, and loadMore
     * increments it before sending.
     */
    private int mCurrentPage=1;
    @Inject
    public HomePresenter(Api api) {
        this.mApi = api;
    }

    @Override
    public void getImageLatelyList(ReqListByChildID mReqListByChildID) {
        mApi.queryImgLatelyList(mReqListByChildID)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<ImageListResponse>() {
                    @Override
                    public void onSuccess(ImageListResponse mImageListResponse) {
                        // Passed on regardless of the response code, so the view must check it.
                        mView.loadImageLastely(mImageListResponse);
                    }


                    @Override
                    public void onFail(Throwable ex) {

                    }
                });
    }

    /**
     * 查询指定孩子的信息
     */
    @Override
    public void getChildInfoById(ReqByID mReqByID) {
        mApi.queryChild(mReqByID)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<ChildListResponse>() {
                    @Override
                    public void onSuccess(ChildListResponse mChildListResponse) {
                        // Code 0 means success. Any other code shows the server's message as a
                        // short toast instead of updating the view. Appending the empty string
                        // turns a null message into the text "null".
                        if (mChildListResponse.getCode() == 0) {
                            mView.returnSingleChildInfo(mChildListResponse);
                        } else {
                            ToastUtils.showShort(mChildListResponse.getMsg()+"");
                        }
                    }


                    @Override
                    public void onFail(Throwable ex) {

                    }
                });
    }

    /**
     * 查询当前账户下的孩子列表
     */
    @Override
    public void getChildList(ReqList mReqList) {
        mApi.queryChildList(mReqList)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<ChildListResponse>() {
                    @Override
                    public void onSuccess(ChildListResponse mChildListResponse) {
                        // No code check is made here, unlike getChildInfoById, so the view also
                        // receives error responses.
                        mView.returnChildListData(mChildListResponse);
                    }


                    @Override
                    public void onFail(Throwable ex) {

                    }
                });
    }

    @Override
    public void autoRefresh(boolean isFirst) {
        isRefresh=true;
        // Resetting the page before the request means a later loadMore continues from page 2.
        mCurrentPage=1;
        ReqListByChildID reqListByChildID = new ReqListByChildID();
        reqListByChildID.page = mCurrentPage;
        reqListByChildID.limit = Constants.LIMIT;
        // The child is read from shared preferences under CURRENT_CHILD_ID, so whichever child was
        // stored there last is the one queried.
        reqListByChildID.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        mApi.queryDiaryList(reqListByChildID)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<DiaryListResponse>() {
                    @Override
                    public void onSuccess(DiaryListResponse diaryListResponse) {
                        // Only a code 0 response reaches refreshData. Other codes and failures
                        // leave the view's list unchanged.
                        if (diaryListResponse.getCode()==0){
                            isRefresh=false;
                            mView.refreshData(diaryListResponse);
                        }

                    }

                    @Override
                    public void onFail(Throwable ex) {

                    }
                });
    }

    @Override
    public void loadMore() {
        isRefresh=false;
        // Incremented before the request is built. For example, after autoRefresh sets page 1, the
        // first loadMore asks for page 2.
        mCurrentPage++;
        ReqListByChildID reqListByChildID = new ReqListByChildID();
        reqListByChildID.page = mCurrentPage;
        reqListByChildID.limit = Constants.LIMIT;
        reqListByChildID.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        mApi.queryDiaryList(reqListByChildID)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<DiaryListResponse>() {
                    @Override
                    public void onSuccess(DiaryListResponse diaryListResponse) {
                        if (diaryListResponse.getCode()==0){
                            mView.loadMore(diaryListResponse);
                        }else {
                            // A non-zero code undoes the increment. If page 3 fails, the counter
                            // drops back to 2 and the next loadMore retries page 3.
                            --mCurrentPage;
                        }
                    }

                    @Override
                    public void onFail(Throwable ex) {
                        // An error from the request rolls the page back in the same way.
                        --mCurrentPage;
                    }
                });
    }
}
