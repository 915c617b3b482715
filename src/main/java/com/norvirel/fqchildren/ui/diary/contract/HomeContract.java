/*
 * Declares the presenter calls behind the diary home screen and the view callbacks that answer
 * them: latest images, one child's details, the account's child list and a paged diary list. A
 * refresh of the diary list is answered through refreshData, and each further page through the
 * view's loadMore.
 */
package com.norvirel.fqchildren.ui.diary.contract;

import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.request.ReqListByChildID;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.response.DiaryListResponse;
import com.norvirel.fqchildren.response.ImageListResponse;
import com.norvirel.fqchildren.ui.base.BaseContract;

public interface HomeContract {


    interface Presenter extends BaseContract.BasePresenter<HomeContract.View> {
        //获取当前孩子的最新成果
        void  getImageLatelyList(ReqListByChildID mReqListByChildID);
        //获取单个孩子的信息
        void  getChildInfoById(ReqByID reqByID);
        //获取当前账户下的孩子列表
        void  getChildList(ReqList reqList);

        //自动刷新
        void autoRefresh(boolean isFirst);

        /**
         * Fetches the page after the one last requested, so it continues from whatever autoRefresh
         * started.
         */
        void loadMore();
    }

    interface View extends BaseContract.BaseView {
        void loadImageLastely(ImageListResponse mImageListResponse);
        //根据id查询孩子信息
        void  returnSingleChildInfo(ChildListResponse mChildListResponse);
        //返回孩子的列表
        void  returnChildListData(ChildListResponse mChildListResponse);
        // 刷新数据
        void refreshData(DiaryListResponse diaryListResponse);

        // 加载更多的时候，新的item重新加载一份
        void loadMore(DiaryListResponse diaryListResponse);
    }
}
