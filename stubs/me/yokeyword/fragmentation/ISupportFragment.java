// Stand-in for Fragmentation (me.yokeyword:fragmentation): marks the fragments the activity delegate adds, shows and hides.
package me.yokeyword.fragmentation;

/**
 * Implemented only by support Fragments; SupportActivityDelegate casts to Fragment.
 */
public interface ISupportFragment {
}
