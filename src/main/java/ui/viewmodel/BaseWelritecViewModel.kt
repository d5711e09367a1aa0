/*
 * Keeps a screen's state in one state flow seeded by the subclass, lets subclasses replace it
 * through a reducer or the mutable flow itself, and publishes it read-only as state.
 */
package ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseWelritecViewModel<ViewState> : ViewModel() {
    private val _viewState: MutableStateFlow<ViewState>

    private val helper: ViewModelHelper

    init {
        _viewState = MutableStateFlow(initialState())
        helper = ViewModelHelper()
    }

    /**
     * Runs during base-class construction, before subclass properties are initialized, so it must
     * not read them.
     */
    protected abstract fun initialState(): ViewState

    protected fun updateState(reducer: (ViewState) -> ViewState) {
        // A reducer result equal to the current value triggers no emission.
        _viewState.value = reducer(_viewState.value)
    }

    // Runs the action for every emitted value, collected in the view model's scope.
    protected fun <T> Flow<T>.collectIn(action: suspend (T) -> Unit) {
        onEach { action(it) }
            .launchIn(viewModelScope)
    }

    protected fun mutableState(): MutableStateFlow<ViewState> {
        return _viewState
    }

    val state: StateFlow<ViewState>
        get() = _viewState.asStateFlow()
}
