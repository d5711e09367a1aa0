/*
 * Keeps a URL path provider, network client, info provider and JSON serializer as private state,
 * and builds its own logger from the given factory.
 */
package cards.network

import info.InfoProvider
import logging.Logger
import logging.LoggerFactory
import network.NetworkClient
import welritec.serialization.Json

internal class CardsNetworkClient(
    private val cardsUrlPathProvider: CardsUrlPathProvider,
    private val networkClient: NetworkClient,
    private val infoProvider: InfoProvider,
    private val json: Json,
    loggerFactory: LoggerFactory
) {
    private val logger: Logger = loggerFactory.get("CardsNetworkClientImpl")
}
