/*
 * Holder of an entry _id, a wallet type and the note text.
 */
package com.norvirel.fqchildren.request;

public class ReqNoteWallet {
    public String _id;
    public String walletType;
    public String noteText;
}
