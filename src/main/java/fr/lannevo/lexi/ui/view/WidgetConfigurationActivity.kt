/*
 * Lets the user pick a sound for a newly placed home-screen widget and hands the choice back to
 * the widget host. onCreate reads the widget id from the launching intent, then builds a Compose
 * screen. The screen has a close icon, a search field unless single-sound mode is on, and a list
 * driven by the view model's sounds LiveData. Tapping a row calls setSelectedSound. That method
 * logs the choice, starts widget registration, returns RESULT_OK with the widget id and the sound,
 * and closes the activity.
 */
package fr.lannevo.lexi.ui.view

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import fr.lannevo.lexi.R
import fr.lannevo.lexi.model.Sound
import fr.lannevo.lexi.ui.LexiTheme
import fr.lannevo.lexi.utils.AppConfiguration
import fr.lannevo.lexi.viewmodel.WidgetConfigurationViewModel
import fr.lannevo.utils.widgetAdded
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WidgetConfigurationActivity : Hilt_WidgetConfigurationActivity() {
    /**
     * Read only for singleSoundMode, which decides whether the search field is shown.
     */
    @Inject lateinit var appConfiguration: AppConfiguration
    /**
     * Used only in setSelectedSound, to record which sound was put on a widget.
     */
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Scoped to this activity, so it outlives configuration changes and supplies the sound list,
     * search, preview playback and widget registration.
     */
    val viewModel: WidgetConfigurationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything else so that every exit other than choosing a sound (the back button
        // or the close icon) reports cancellation to the widget host.
        setResult(Activity.RESULT_CANCELED)

        // A missing id extra or a missing extras bundle gives INVALID_APPWIDGET_ID.
        val appWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        setContent {
            val searchText = remember { mutableStateOf(TextFieldValue()) }
            // The initial value is whatever the LiveData holds right now, which can be null, so
            // sounds is nullable until the first emission.
            val sounds by viewModel.sounds.observeAsState(viewModel.sounds.value)

            LexiTheme {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.surface),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.height(56.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_x),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxHeight()
                                .aspectRatio(1f)
                                .clickable {
                                        // Finishing here leaves the result at RESULT_CANCELED, so
                                        // no sound is saved for this widget.
                                        this@WidgetConfigurationActivity.finish()
                                        // Zero means no enter animation for the screen underneath,
                                        // while this activity fades out.
                                        overridePendingTransition(0, R.anim.fade_out)
                                    },
                        )
                        // Each keystroke stores the full TextFieldValue, which keeps cursor and
                        // selection, and passes only its text to viewModel.search. The rows shown
                        // are whatever sounds emits afterwards.
                        if (!appConfiguration.singleSoundMode) {
                            TextField(
                                value = searchText.value,
                                onValueChange = {
                                    searchText.value = it
                                    viewModel.search(it.text)
                                },
                                modifier = Modifier.fillMaxHeight(),
                                placeholder = { Text(stringResource(R.string.search)) },
                                colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Unspecified)
                            )
                        }
                    }
                    // Nothing is drawn below the header while sounds is null.
                    sounds?.let {soundList ->
                        LazyColumn {
                            // A row has two actions: tapping it picks the sound for the widget,
                            // and playSingleSound only previews it through the view model.
                            items(soundList) { row ->
                                ListenableSoundRow(
                                    sound = row, onClick = { setSelectedSound(row, appWidgetId) },
                                    playSingleSound = {
                                        viewModel.playSingleSound(row)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The steps run in this order: log the choice, build the result, start registration, then set
     * the result and finish. An invalid widget id is still passed through unchanged.
     */
    private fun setSelectedSound(sound: Sound, appWidgetId: Int) {
        firebaseAnalytics.widgetAdded(sound)
        val returnIntent = Intent().apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // The sound's res value travels under this custom key beside the standard widget id
            // extra.
            putExtra("fr.lannevo.lexi.EXTRA_ITEM", sound.res)
        }
        // The coroutine is launched in GlobalScope rather than a lifecycle scope, so the finish()
        // call just below does not cancel the registration while it is still running.
        GlobalScope.launch {
            viewModel.registerWidget(appWidgetId, sound)
        }

        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}
