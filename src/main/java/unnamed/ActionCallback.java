/*
 * Callback contract for asynchronous actions, with the method code identifying which action
 * finished.
 */
package unnamed;

/**
 * 异步操作的结果回调，method 区分是哪一个操作。
 */
public interface ActionCallback {

    void onActionSuccess(int method);

    void onActionFailure(String text, int method);
}
