/*
 * Merges two LiveData sources into one that emits a Pair of their latest values, re-emitting after
 * every update from either source once both stored values are non-null.
 */
package app.core.date;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public class CombinedPairLiveData<A,B> extends MediatorLiveData<Pair<A, B>> {
    private A f;
    private B s;

    public CombinedPairLiveData(LiveData<A> f, LiveData<B> s) {
        addSource(f, this::setF);
        addSource(s, this::setS);
    }

    private void setF(Object f) {
        this.f = (A) f;
        emitIfReady();
    }

    private void setS(Object s) {
        this.s = (B) s;
        emitIfReady();
    }

    // Emits only once both sources have delivered a value
    private void emitIfReady() {
        // A later null from either source stops emissions until that source delivers a non-null
        // value again.
        if (this.f != null && this.s != null) {
            this.setValue(new Pair<>(this.f, this.s));
        }
    }
}
