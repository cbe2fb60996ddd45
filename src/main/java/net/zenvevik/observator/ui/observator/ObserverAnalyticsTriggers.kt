/*
 * Maps each analytics trigger to the string given to firebaseTracker, and ObserverChooseFragment
 * passes the same value as both event arguments. CXSENSE holds a URL rather than an event key.
 */
package net.zenvevik.observator.ui.observator

/**
 * Holds analytics keywords
 */
enum class ObserverAnalyticsTriggers(val value: String) {
    OBSERVER("fiiObservator"),
    CLOSE_SCREEN("fiiObservator_closeScreen"),
    OPEN_INFO("fiiObservator_openInfo"),
    ADD_ATTACHMENT("fiiObservator_addAttachment"),
    REMOVE_ATTACHMENT("fiiObservator_removeAttachment"),
    SEND_ATTACHMENT("fiiObservator_sendAttachment"),
    CANCEL_REQUEST("fiiObservator_cancelRequest"),
    OBSERVER_INTRO("fiiObservator_intro"),
    OBSERVER_INTRO_CONFIRM("fiiObservator_intro_confirm"),

    CXSENSE("https://news-site.example/mobile-report/")
}
