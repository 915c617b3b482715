/*
 * The setters only store their values. show sends the text and then, on a new line, the url (or
 * the titleUrl when url is empty) as plain text. The platform and image url are ignored, and
 * disableSSOWhenAuthorize does nothing.
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Stand-in for ShareSDK OnekeyShare: the share service can't be had here, so show() hands the
 * title, text and link to the system share sheet (ACTION_SEND chooser).
 */
public class OnekeyShare {
    private String mPlatform;
    private String mTitle;
    private String mTitleUrl;
    private String mUrl;
    private String mImageUrl;
    private String mText;

    public void disableSSOWhenAuthorize() {
    }

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTitleUrl(String titleUrl) {
        mTitleUrl = titleUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setText(String text) {
        mText = text;
    }

    public void show(Context context) {
        String link = !TextUtils.isEmpty(mUrl) ? mUrl : mTitleUrl;
        StringBuilder body = new StringBuilder();
        if (!TextUtils.isEmpty(mText)) {
            body.append(mText);
        }
        if (!TextUtils.isEmpty(link)) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(link);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!TextUtils.isEmpty(mTitle)) {
            send.putExtra(Intent.EXTRA_SUBJECT, mTitle);
        }
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(send, mTitle);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
