// Stand-in for Kongzue Dialog v2: global dialog settings.
package com.kongzue.dialog.v2;

public class DialogSettings {

    /** Dialog style chosen by the app; the stand-in dialogs use the platform look for every type. */
    public static int type = 0;
}
