/*
 * Runnable that, when run, hands its stored owner to a static method of a.
 */
package com.unicom.xiaowo.login.b;

final class b implements Runnable {
    private a a_4;

    b(a owner) {
        this.a_4 = owner;
    }

    @Override
    public final void run() {
        a.access$7900(this.a_4);
    }
}
