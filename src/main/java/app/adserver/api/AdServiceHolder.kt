/*
 * Keeps an AdService in a private field and exposes no members.
 */
package app.adserver.api

import pl.brilevio.adserver.adservercommunication.communication.service.AdService

class AdServiceHolder(private val adService: AdService)
