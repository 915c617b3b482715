/*
 * Plain public-field holder for a wallet entry; targetTime starts at 0, autoDistribute at no and
 * souType at def.
 */
package com.norvirel.fqchildren.request;

public class ReqAddWallet {
    public String _id;
    public String childId;
    public long targetTime = 0;
    public double money;
    public String walletType = "";
    public String autoDistribute = "no";
    public String depict;
    public String souType = "def";
}
