/*
 * Wraps FragmentTransaction calls in one-line static helpers that replace, add, show, hide, remove
 * and find fragments. The activity variants use the activity's support FragmentManager. The
 * Fragment variants use the manager the given fragment belongs to, through getFragmentManager, and
 * not its child manager. Most helpers tag a fragment with its class's simple name, and the find
 * helpers look fragments up by that same name. The enter and exit animation ids are static and
 * shared by every call.
 */
package com.obdavel.xianyidian.presenter.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.obdavel.xianyidian.R;

/**
 * Fragment切换器
 *
 */
public class FragmentSwitcher {

    /**
     * Used by every helper that sets custom animations. setAnimations replaces both ids for all
     * later calls in the process.
     */
    public static int enterAnim = R.anim.anim_fade_in;

    public static int exitAnim = R.anim.anim_fade_out;

    public static void setAnimations(int enterAnim, int exitAnim) {
        FragmentSwitcher.enterAnim = enterAnim;
        FragmentSwitcher.exitAnim = exitAnim;
    }

    /**
     * replace目标布局中的Fragment为新Fragment，并加入回退栈
     *
     * @param context  所属的Activity
     * @param layoutId 目标布局容器的资源id
     * @param fragment 将要添加的Fragment
     */
    public static void replaceFragment(FragmentActivity context, int layoutId, Fragment fragment) {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The tag is the simple class name so that findFragment can find this fragment. Two
        // classes with the same simple name in different packages share a tag.
        ft.replace(layoutId, fragment, fragment.getClass().getSimpleName());
        ft.setCustomAnimations(enterAnim, exitAnim);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The back stack entry lets Back or popBackStack undo this replace and bring the previous
        // fragment back.
        ft.addToBackStack(null);
        // commit schedules the transaction on the main thread instead of running it now. It throws
        // IllegalStateException if the activity has already saved its state.
        ft.commit();
    }

    /**
     * replace目标布局中的Fragment为新Fragment，并加入回退栈
     *
     * @param parent   当前Fragment，使用其所在的FragmentManager
     * @param layoutId 目标布局容器的资源id
     * @param fragment 将要添加的Fragment
     */
    public static void replaceChildFragment(Fragment parent, int layoutId, Fragment fragment) {
        // This is the manager that holds parent itself, not parent's child manager, so the new
        // fragment is placed as a sibling of parent in layoutId.
        FragmentManager fragmentManager = parent.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(layoutId, fragment, fragment.getClass().getSimpleName());
        ft.setCustomAnimations(enterAnim, exitAnim);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * 带动画replace目标布局中的Fragment为新Fragment，不加入回退栈
     *
     * @param context  所属的Activity
     * @param layoutId 目标布局容器的资源id
     * @param fragment 将要添加的Fragment
     */
    public static void replaceFragmentAnimated(FragmentActivity context, int layoutId, Fragment fragment) {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Set before replace because custom animations apply only to operations added after the
        // call.
        ft.setCustomAnimations(enterAnim, exitAnim);
        ft.replace(layoutId, fragment, fragment.getClass().getSimpleName());
        // With no back stack entry, Back cannot restore the replaced fragment.
        ft.commit();
    }

    /**
     * replace目标布局中的Fragment为新Fragment，无动画，不加入回退栈
     *
     * @param context  当前Fragment，使用其所在的FragmentManager
     * @param layoutId  目标布局容器的资源id
     * @param fragment  将要添加的Fragment
     */
    public static void replaceChildFragmentPlain(Fragment context, int layoutId, Fragment fragment) {
        FragmentManager fragmentManager = context.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(layoutId, fragment, fragment.getClass().getSimpleName());
        ft.commit();
    }

    /**
     * add新Fragment至目标布局，以Class名称作为tag
     *
     * @param context  当前Fragment，使用其所在的FragmentManager
     * @param layoutId  目标布局容器的资源id
     * @param fragment  将要添加的Fragment
     */
    public static void addChildFragment(Fragment context, int layoutId, Fragment fragment) {
        FragmentManager fragmentManager = context.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Adding the same class twice gives two fragments with one tag, and a lookup by that tag
        // returns only one of them; addChildFragmentWithTag lets them differ.
        ft.add(layoutId, fragment, fragment.getClass().getSimpleName());
        ft.commit();
    }

    /**
     * add新Fragment至目标布局，同一层级下可以有两个相同Fragment,通过tag来作区分
     *
     * @param context  当前Fragment，使用其所在的FragmentManager
     * @param layoutId  目标布局容器的资源id
     * @param fragment  将要添加的Fragment
     * @param tag       新Fragment的tag
     */
    public static void addChildFragmentWithTag(Fragment context, int layoutId, Fragment fragment, String tag) {
        FragmentManager fragmentManager = context.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // findFragment and findFragmentByClass do not find a fragment added here unless the tag
        // equals its simple class name.
        ft.add(layoutId, fragment, tag);
        ft.commit();
    }

    /**
     * 带动画add新Fragment至目标布局，并立即提交（允许状态丢失）
     *
     * @param context  所属的Activity
     * @param layoutId  目标布局容器的资源id
     * @param fragment   将要添加的Fragment
     */
    public static void addFragmentNow(FragmentActivity context, int layoutId, Fragment fragment) {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim);
        ft.add(layoutId, fragment, fragment.getClass().getSimpleName());
        // Runs the transaction synchronously before returning. It is allowed even after the state
        // is saved, but then this add can be lost when the state is restored.
        ft.commitNowAllowingStateLoss();
    }

    /**
     * show Fragment
     *
     * @param context  所属的Activity
     * @param fragment  要显示的Fragment
     */
    public static void showFragment(FragmentActivity context, Fragment fragment) {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim);
        // show only makes a fragment that is already added and hidden visible again; it does not
        // add it.
        ft.show(fragment);
        ft.commit();
    }

    /**
     * show child Fragment
     *
     * @param context  当前Fragment，使用其所在的FragmentManager
     * @param fragment  要显示的Fragment
     */
    public static void showChildFragment(Fragment context, Fragment fragment) {
        FragmentManager fragmentManager = context.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim);
        ft.show(fragment);
        ft.commit();
    }

    /**
     * hide fragment
     *
     * @param context  所属的Activity
     * @param fragment  要隐藏的Fragment
     */
    public static void hideFragment(FragmentActivity context, Fragment fragment) {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // No custom animations are set, so unlike hideChildFragment this hide does not use
        // enterAnim or exitAnim.
        ft.hide(fragment);
        ft.commit();
    }

    /**
     * hide child Fragment
     *
     * @param context  当前Fragment，使用其所在的FragmentManager
     * @param fragment  要隐藏的Fragment
     */
    public static void hideChildFragment(Fragment context, Fragment fragment) {
        FragmentManager fragmentManager = context.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim);
        ft.hide(fragment);
        ft.commit();
    }

    /**
     * remove child Fragment
     *
     * @param context  当前Fragment，使用其所在的FragmentManager
     * @param fragment  要移除的Fragment
     */
    public static void removeChildFragment(Fragment context, Fragment fragment) {
        FragmentManager fragmentManager = context.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The removal is not on the back stack, so popBackStack cannot undo it.
        ft.remove(fragment);
        ft.commit();
    }

    /**
     * 按Class名称查询Fragment
     *
     * @param context  所属的Activity
     * @param fragment 要查询的Fragment的Class
     * @return 找到的Fragment
     */
    public static Fragment findFragment(FragmentActivity context, Class<?> fragment) {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        // Returns null when the activity's manager holds no fragment with this simple-name tag.
        return fragmentManager.findFragmentByTag(fragment.getSimpleName());
    }

    /**
     * Same lookup as findFragmentByClass, done directly.
     */
    public static Fragment findChildFragment(Fragment context, Class<?> fragment) {
        FragmentManager fragmentManager = context.getFragmentManager();
        return fragmentManager.findFragmentByTag(fragment.getSimpleName());
    }

    /**
     * 按Class名称查询Fragment
     *
     * @param context  当前Fragment，使用其所在的FragmentManager
     * @param fragment 要查询的Fragment的Class
     * @return 找到的Fragment
     */
    public static Fragment findFragmentByClass(Fragment context, Class<?> fragment) {
        return findFragmentByTag(context, fragment, fragment.getSimpleName());
    }

    /**
     * 按tag查询Fragment
     *
     * @param context  当前Fragment，使用其所在的FragmentManager
     * @param fragment 要查询的Fragment的Class类型（未使用）
     * @param tag      要查询的Fragment的tag
     * @return 找到的Fragment
     */
    public static Fragment findFragmentByTag(Fragment context, Class<?> fragment, String tag) {
        // The lookup ignores the class, so any fragment with this tag is returned, whatever its
        // type.
        FragmentManager fragmentManager = context.getFragmentManager();
        return fragmentManager.findFragmentByTag(tag);
    }

    public static void popBackStack(FragmentActivity context) {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        // The pop is asynchronous and happens later on the main thread. If the back stack is
        // empty, nothing is popped.
        fragmentManager.popBackStack();
    }

}
