// Replaces com.rxjava.rxlife.RxLife of RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3).
// A small replacement, because the library is not served by any registry here: only toMain(owner).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {
    private RxLife() {
    }

    /**
     * For Observable.to(...): events are delivered on the main thread, and the subscription is
     * disposed when the owner's lifecycle reaches DESTROYED.
     */
    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner, true);
    }
}
