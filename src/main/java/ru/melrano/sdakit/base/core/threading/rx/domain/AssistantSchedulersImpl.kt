/*
 * Supplies RxJava schedulers for assistant work. The executors behind them sit in the companion
 * object, so every instance shares the same threads. Storage and kpss run on one thread each, the
 * mapper on a pool of two, and outgoing audio on an IoScheduler.
 */
package ru.melrano.sdakit.base.core.threading.rx.domain

import androidx.annotation.Keep
import io.reactivex.Scheduler
import io.reactivex.internal.schedulers.IoScheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

@Keep
class AssistantSchedulersImpl(
    val rxSchedulers: RxSchedulers
) : AssistantSchedulers {

    /**
     * Each call returns a new Scheduler wrapper over the same executor, so work from all callers
     * still runs one task at a time.
     */
    override fun kpss(): Scheduler = Schedulers.from(KPSS)
    override fun storage(): Scheduler = Schedulers.from(STORAGE)
    override fun remoteResourceMapper(): Scheduler = REMOTE_RESOURCE_MAPPER_SCHEDULER
    override fun outgoingAudio(): Scheduler = OUTGOING_AUDIO_SCHEDULER
    override val mainSchedulers: RxSchedulers = rxSchedulers

    companion object {

        private val STORAGE = Executors.newSingleThreadScheduledExecutor(ThreadFactory { r ->
            Thread(r, "ASSISTANT_STORAGE_THREAD")
        })

        private val KPSS = Executors.newSingleThreadScheduledExecutor()

        private val REMOTE_RESOURCE_MAPPER_SCHEDULER: Scheduler =
            Schedulers.from(Executors.newScheduledThreadPool(2))

        private val OUTGOING_AUDIO_SCHEDULER = IoScheduler()

    }
}
