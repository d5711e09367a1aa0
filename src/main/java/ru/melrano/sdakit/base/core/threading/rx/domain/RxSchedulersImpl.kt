/*
 * Maps the RxSchedulers contract onto RxJava's shared io and computation schedulers, Android's
 * main thread, and plain executors. The timeout scheduler wraps one single-thread executor shared
 * by all instances. createSingleThreadScheduler makes a new executor on every call.
 */
package ru.melrano.sdakit.base.core.threading.rx.domain

import androidx.annotation.Keep
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import mb.v

@Keep
public class RxSchedulersImpl : RxSchedulers {

    override fun io(): Scheduler {
        return Schedulers.io()
    }

    override fun computation(): Scheduler {
        return Schedulers.computation()
    }

    override fun timeout(): Scheduler {
        // Each call wraps the same TIMEOUT executor, so timeout work from every caller runs on a
        // single thread.
        return Schedulers.from(TIMEOUT)
    }

    override fun ui(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    /**
     * Important: You are responsible for keeping a reference to the returned scheduler and shutting
     * it down as necessary.
     */
    override fun createSingleThreadScheduler(threadName: String): Scheduler {
        v(threadName)
        // The thread gets the given name, and this class keeps no reference to the new executor.
        return Schedulers.from(
            Executors.newSingleThreadScheduledExecutor(
                ThreadFactory { r ->
                    Thread(r, threadName)
                }
            )
        )
    }

    companion object {

        private val TIMEOUT = Executors.newSingleThreadScheduledExecutor()
    }
}
