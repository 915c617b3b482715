// Stand-in for Fragmentation (me.yokeyword:fragmentation): the activity side, as the app calls it.
package me.yokeyword.fragmentation;

public interface ISupportActivity {

    SupportActivityDelegate getSupportDelegate();

    /**
     * Back press handling; the activity's onBackPressed goes here.
     */
    void onBackPressedSupport();
}
