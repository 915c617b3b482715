/*
 * Wraps an ApiService and exposes the wallet and child-profile calls. Each method passes its
 * request unchanged to one ApiService method and returns that Observable as it is. getInstance
 * keeps one shared instance in sInstance: the service passed on the first call is stored, and
 * later calls return that instance and ignore their argument. The public constructor builds
 * separate instances that leave sInstance alone. Nothing here subscribes, so each network request
 * starts only when a caller subscribes to the returned Observable.
 */
package com.norvirel.fqchildren.net;

import com.norvirel.fqchildren.request.ReqAddWallet;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqDistributeMoney;
import com.norvirel.fqchildren.request.ReqEditConfig;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.request.ReqNoteWallet;
import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.response.EditConfigResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.wallet.bean.WalletRecordResponse;
import com.norvirel.fqchildren.ui.wallet.bean.WalletResponse;

import io.reactivex.Observable;

/*
 *
 * 钱包的网络接口
 *
 * */

public class WalletApi {

    /**
     * Stays null until the first getInstance call. Because the field is public, outside code can
     * replace or clear it, and after it is cleared the next getInstance call creates a fresh
     * instance.
     */
    public static WalletApi sInstance = null;
    private ApiService mService;

    public WalletApi(ApiService service) {
        this.mService = service;
    }

    public static WalletApi getInstance(ApiService service) {
        if (sInstance == null) {
            sInstance = new WalletApi(service);
        }
        return sInstance;
    }

    //根据用户id查询宝贝列表
    public Observable<ChildListResponse> queryChildList(ReqList request) {
        return mService.queryChildList(request);
    }

    //根据宝贝id查询宝贝信息
    public Observable<ChildListResponse> getChildInfoById(ReqByID request) {
        return mService.queryChild(request);
    }

    //总收入 总支出 账户余额
    public Observable<WalletResponse> queryWallet(ReqByID request) {
        // Delegates to querywallet, whose spelling differs from this method's name; look for that
        // name when tracing the endpoint in ApiService.
        return mService.querywallet(request);
    }

    //自由钱
    public Observable<DoubleResponse> querySumMoney(ReqByID request) {
        return mService.querySumMoney(request);
    }

    //新建钱包
    public Observable<StringResponse> addWallet(ReqAddWallet request) {
        return mService.addwallet(request);
    }

    //记录支出
    public Observable<WalletResponse> addOutput(ReqAddWallet request) {
        return mService.addOutput(request);
    }

    //自动分配
    public Observable<WalletResponse> autoDistribute(ReqByID request) {
        return mService.autoDistribute(request);
    }

    //自定义分配
    public Observable<WalletResponse> customizeDistribute(ReqDistributeMoney request) {
        return mService.customizeDistribute(request);
    }

    /**
     * queryInput, queryGrow and queryOutput take a ReqWalletRecord and return the record list as
     * WalletRecordResponse. The matching Total methods below take the same request type but return
     * a single DoubleResponse.
     */
    public Observable<WalletRecordResponse> queryInput(ReqWalletRecord request) {
        return mService.queryInput(request);
    }

    public Observable<WalletRecordResponse> queryGrow(ReqWalletRecord request) {
        return mService.queryGrow(request);
    }

    public Observable<WalletRecordResponse> queryOutput(ReqWalletRecord request) {
        return mService.queryOutput(request);
    }

    //查询支出总额
    public Observable<DoubleResponse> queryOutputTotal(ReqWalletRecord request) {
        return mService.queryOutputTotal(request);
    }

    //查询收入总额
    public Observable<DoubleResponse> queryInputTotal(ReqWalletRecord request) {
        return mService.queryInputTotal(request);
    }

    //查询收益总额
    public Observable<DoubleResponse> queryGrowTotal(ReqWalletRecord request) {
        return mService.queryGrowTotal(request);
    }

    //查询首笔支出时间
    public Observable<WalletRecordResponse> queryFirstOutput(ReqByID request) {
        return mService.queryFirstOutput(request);
    }

    //删除支出
    public Observable<StringResponse> deleteOutput(ReqByID request) {
        return mService.deleteOutput(request);
    }

    //编辑钱包(支出)
    public Observable<StringResponse> editOutput(ReqAddWallet request) {
        return mService.editOutput(request);
    }

    //放入备忘金
    public Observable<WalletResponse> noteWallet(ReqNoteWallet request) {
        return mService.noteWallet(request);
    }

    //编辑珠算配置
    public Observable<EditConfigResponse> editConfig(ReqEditConfig request) {
        return mService.editConfig(request);
    }
}
