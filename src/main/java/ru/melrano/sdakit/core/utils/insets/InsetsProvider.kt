/*
 * Exposes an RxJava stream of Insets values; each Insets is a Parcelable holder of four edge sizes
 * defaulting to zero.
 */
package ru.melrano.sdakit.core.utils.insets

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.reactivex.Observable
import kotlinx.parcelize.Parcelize

/**
 * Класс генератор и поставщик событий с изменением insets.
 */
@Keep
interface InsetsProvider {
    val insets: Observable<Insets>

    @Keep
    @Parcelize
    data class Insets(val top: Int = 0, val bottom: Int = 0, val left: Int = 0, val right: Int = 0) :
        Parcelable
}
