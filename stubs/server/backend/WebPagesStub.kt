package backend

import okhttp3.mockwebserver.MockResponse

/**
 * Stand-in for the app's web front-end, which can't be had: at the app's web domain (the backend
 * stand-in's address) plain pages for the web tabs (/page/{name}) and the dynamic content
 * (/dynamic-content/{name}) and the personalization questionnaire (/personalization/{name}), whose
 * links and buttons call the JS bridges the app's web views register; and a product's rating page
 * (/product/rate/{ean}, productrating.ProductUrlBuilder) whose button publishes the rating.
 */
object WebPagesStub {

    init {
        BackendStub.routes += listOf(
            BackendStub.Route("GET", "/page/{name}") { call -> page(call.param("name")) },
            BackendStub.Route("GET", "/dynamic-content/{name}") { call -> page(call.param("name")) },
            BackendStub.Route("GET", "/personalization/{name}") { call -> page(call.param("name")) },
            BackendStub.Route("GET", "/product/rate/{ean}") { call -> ratingPage(call.param("ean")) },
        )
    }

    fun start() = BackendStub.start()

    private fun page(name: String) = MockResponse().setHeader("Content-Type", "text/html").setBody(
        """
        <html><head><title>$name</title></head><body onload="webviewLoaded()">
        <h1>$name</h1>
        <p><a href="/dynamic-content/$name-next">Next page</a></p>
        <p><button onclick="showNativeShare({url: location.href, title: document.title, image: ''})">Share</button></p>
        <p><button onclick="addItemToHistory({type: 'product', id: '5900000000017', source: 'ARTICLE'})">Product</button></p>
        <p><button onclick="hideNativeNavigation()">Full screen</button>
        <button onclick="showNativeNavigation()">Navigation</button></p>
        <p><button onclick="backToPreviousView({refresh: true})">Back</button></p>
        <p><button onclick="personalizationFinish()">Done</button></p>
        </body></html>
        """.trimIndent()
    )

    private fun ratingPage(ean: String) = MockResponse().setHeader("Content-Type", "text/html").setBody(
        """
        <html><head><title>Rate $ean</title></head><body>
        <h1>Rate product $ean</h1>
        <p><button onclick="PublishProductRatingAndroid.publishProductRating()">Publish</button></p>
        </body></html>
        """.trimIndent()
    )
}
