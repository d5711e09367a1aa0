/*
 * Extends Api with seven getters, one per feature API type, so a single component object hands out
 * all of them.
 */
package di2;

import coreapi.CoreApi;
import coreapi.DialogApi;
import coreapi.SpeechApi;
import featureapi.FeatureApi;
import graphapi.GraphApi;
import historyapi.HistoryApi;
import outputapi.OutputApi;

import ru.melrano.sdakit.core.di.platform.Api;

public interface AppComponent extends Api {
    FeatureApi getFeatureApi();

    CoreApi getCoreApi();

    GraphApi getGraphApi();

    HistoryApi getHistoryApi();

    OutputApi getOutputApi();

    DialogApi getDialogApi();

    SpeechApi getSpeechApi();
}
