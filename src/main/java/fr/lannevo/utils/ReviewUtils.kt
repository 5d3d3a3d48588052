/*
 * Requests a review flow from Play's review manager and launches it over this activity only when
 * the request succeeds; a failed request is dropped without notice.
 */
package fr.lannevo.utils

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks Play for the in-app review card; the store decides whether it is actually shown.
 */
fun Activity.launchReviewFlow() {
    val manager = ReviewManagerFactory.create(this)
    manager.requestReviewFlow().addOnCompleteListener { request ->
        if (request.isSuccessful) {
            manager.launchReviewFlow(this, request.result)
        }
    }
}
