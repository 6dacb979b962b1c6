/*
 * Declares an empty class with no fields or behaviour.
 */
package pers.lizechao.android_lib.ui.layout;

public class MultipleScrollPagerManager {

}
