package fr.lannevo.lexi.ui.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import fr.lannevo.lexi.databinding.NewMainActivityBinding
import fr.lannevo.lexi.utils.AppConfiguration
import fr.lannevo.utils.PreferencesUtils
import javax.inject.Inject
import timber.log.Timber

/**
 * A plain val, not const, so it cannot serve where a compile-time constant is required.
 */
val UPDATE_REQUEST_CODE = 786

/**
 * Hosts the navigation graph. The screens draw behind the system bars and pad themselves with the
 * window insets.
 */
@AndroidEntryPoint
class MainNavigationActivity : Hilt_MainNavigationActivity() {

    @Inject
    lateinit var preferences: PreferencesUtils

    @Inject
    lateinit var appConfiguration: AppConfiguration

    private val viewModel: MainActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(NewMainActivityBinding.inflate(layoutInflater).root)

        // The stored theme choice, applied now and whenever the settings change it.
        preferences.darkModeLive.observe(this) { mode ->
            AppCompatDelegate.setDefaultNightMode(mode)
        }

        // The screens ask for ads here; no ad network is wired in.
        viewModel.shouldDisplayAd.observe(this) { Timber.d("Ad requested") }
        viewModel.shouldDisplayAdImmediatly.observe(this) { Timber.d("Immediate ad requested") }
    }
}
