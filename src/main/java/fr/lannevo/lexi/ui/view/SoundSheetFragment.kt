/*
 * Shows one sound in a bottom sheet that opens fully expanded, with actions to favorite, share,
 * open an external link and set the sound as alarm, notification or ringtone. onCreateView reads
 * the sound from the navigation arguments into the view model and builds a Compose row of
 * speakers. onViewCreated then fills the bound views and wires listeners and LiveData observers,
 * so the view model's sound must already be set when it runs. Setting a tone goes through
 * defineAs, which below Android Q checks storage permission first; a pending request resumes in
 * onRequestPermissionsResult, where the request code carries the tone type. Favorite changes and
 * share URIs come back from the view model as LiveData, and the observers close the sheet after
 * them.
 */
package fr.lannevo.lexi.ui.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import fr.lannevo.lexi.R
import fr.lannevo.lexi.databinding.FragmentSoundSheetBinding
import fr.lannevo.lexi.ui.LexiTheme
import fr.lannevo.lexi.utils.AppConfiguration
import fr.lannevo.lexi.viewmodel.SoundSheetViewModel
import fr.lannevo.ui_utils.viewBinding
import fr.lannevo.utils.navigateSafe
import javax.inject.Inject

@AndroidEntryPoint
class SoundSheetFragment @Inject constructor() : Hilt_SoundSheetFragment() {

    /**
     * Request code for the share chooser; onActivityResult closes the sheet when a result with
     * this code arrives.
     */
    private val shareRequestCode = 989
    /**
     * The three permission codes encode which tone type was asked for, so
     * onRequestPermissionsResult can map the code back to a RingtoneManager type once storage
     * access is granted; they must stay distinct from each other.
     */
    private val permissionRingtoneCode = 7937
    private val permissionAlarmCode = 7938
    private val permissionNotifCode = 7939

    /**
     * Injected by Hilt and read in onViewCreated to hide the favorite button in single sound mode.
     */
    @Inject
    lateinit var appConfiguration: AppConfiguration

    /**
     * Fragment-scoped view model holding the sound shown; onCreateView assigns the sound before
     * onViewCreated reads it.
     */
    private val viewModel: SoundSheetViewModel by viewModels()
    /**
     * Binds to the view returned by onCreateView, so it is only usable from onViewCreated onward.
     */
    private val viewBinding: FragmentSoundSheetBinding by viewBinding(FragmentSoundSheetBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With skipCollapsed set, a downward drag hides the sheet instead of stopping at the
        // collapsed state; the callback below still closes the dialog if the collapsed state is
        // reached.
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dialog.dismiss()
                }
            }
        })
        return dialog
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without arguments no view is created, so onViewCreated is not called and the binding is
        // never touched.
        val args = arguments ?: return null
        val sound = SoundSheetFragmentArgs.fromBundle(args).sound
        val v = inflater.inflate(R.layout.fragment_sound_sheet, container, false)
        // The bottom system inset is added to the layout's own bottom padding so the content
        // clears the navigation bar; consuming the insets keeps child views from applying them
        // again.
        val layoutPaddingBottom = v.paddingBottom
        v.setOnApplyWindowInsetsListener { _, insets ->
            val paddingBottom = insets.systemWindowInsetBottom + layoutPaddingBottom
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, paddingBottom)
            insets.consumeSystemWindowInsets()
        }
        // Must happen before onViewCreated, which reads the name, credit, favorite state and link
        // from this sound.
        viewModel.sound = sound
        v.findViewById<ComposeView>(R.id.speakers).apply {
            val speakers = sound.getSpeakers()
            // The row scrolls horizontally so any number of speakers fits on one line; each chip
            // has 8 dp end padding and opens that speaker's destination when clicked.
            setContent {
                LexiTheme(false) {
                    Row(Modifier.horizontalScroll(rememberScrollState())) {
                        speakers.forEach { speaker ->
                            SpeakerView(
                                speaker, Modifier
                                    .padding(end = 8.dp), onClick = {
                                    findNavController().navigateSafe(
                                        SoundSheetFragmentDirections.toSpeaker(
                                            speaker
                                        )
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }

        return v
    }

    /**
     * Fills text and the favorite icon from the sound, then hides the favorite button in single
     * sound mode and the external link button when the link is null or blank.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.name.text = viewModel.sound.name
        viewBinding.creditLabel.text = viewModel.sound.credit
        viewBinding.creditLabel.isVisible = viewModel.sound.hasCredit
        refreshFavoriteState(viewModel.sound.isFavorite)
        initListeners()
        initObservers()
        if (appConfiguration.singleSoundMode) {
            viewBinding.favBtn.isVisible = false
        }
        if (viewModel.sound.externalLink.isNullOrBlank()) {
            viewBinding.showExternalLink.isVisible = false
        }
    }

    /**
     * Applies the sound as a system tone of the given RingtoneManager type. Before Android Q it
     * needs WRITE_EXTERNAL_STORAGE: if granted, setAs runs at once; otherwise read and write
     * storage are requested and the work resumes in onRequestPermissionsResult. From Q on no
     * storage permission is checked and the optional contact URI is passed to setAs. The toast and
     * the dismissal only happen when setAs returns true.
     */
    private fun defineAs(context: Context, type: Int, contactUri: Uri? = null) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (viewModel.setAs(context, type)) { // only dismiss if it worked
                    showSetAsSuccessSnackbar(type)
                    dismiss()
                }
            } else {
                // True after a plain denial: the reason is shown and the permission asked again.
                // After "never ask again" the request is refused at once, and
                // onRequestPermissionsResult shows the same message.
                val shouldExplain = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (shouldExplain) {
                    showPermissionDeniedPopup()
                }
                // the request code tells which type to apply once the permission is granted
                val requestCode = when (type) {
                    // For example, TYPE_RINGTONE gives 7937, which the result handler maps back to
                    // TYPE_RINGTONE; any type other than ringtone or notification is treated as
                    // alarm.
                    RingtoneManager.TYPE_RINGTONE -> permissionRingtoneCode
                    RingtoneManager.TYPE_NOTIFICATION -> permissionNotifCode
                    else -> permissionAlarmCode
                }
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
            }
        } else {
            if (viewModel.setAs(context, type, contactUri)) { // only dismiss if it worked
                showSetAsSuccessSnackbar(type)
                dismiss()
            }
        }
    }

    /**
     * Shows a long Toast whose text is chosen by tone type and filled with the sound name; it
     * returns without showing anything once the fragment has no context.
     */
    private fun showSetAsSuccessSnackbar(type: Int) {
        val context= this.context ?: return
        val resId: Int = when (type) {
            RingtoneManager.TYPE_RINGTONE -> R.string.define_as_ringtone_ok
            RingtoneManager.TYPE_NOTIFICATION -> R.string.define_as_notif_ok
            else -> R.string.define_as_alarm_ok
        }
        val s = getString(resId, viewModel.sound.name)
        Toast.makeText(context, s, Toast.LENGTH_LONG).show()
    }

    /**
     * All three export buttons call defineAs without a contact, so on Q and later the tone is set
     * with no contact target.
     */
    private fun initListeners() = with(viewBinding) {
        exportToAlarm.setOnClickListener { defineAs(it.context, RingtoneManager.TYPE_ALARM) }
        exportToNotif.setOnClickListener { defineAs(it.context, RingtoneManager.TYPE_NOTIFICATION) }
        exportToRingtone.setOnClickListener { defineAs(it.context, RingtoneManager.TYPE_RINGTONE) }
        favBtn.setOnClickListener { viewModel.toggleFav() }
        shareBtn.setOnClickListener { viewModel.share() }
        showExternalLink.setOnClickListener {
            // A null link becomes an empty string, so only a non-empty link launches a view
            // intent; the button is already hidden for blank links.
            val uri = viewModel.sound.externalLink ?: ""
            if (uri.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                startActivity(intent)
            }
        }
    }

    /**
     * Opens the contact picker with request code 1, the code onActivityResult checks before
     * setting the ringtone for the picked contact.
     */
    private fun selectContact() {
        val i = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        startActivityForResult(i, 1)
    }

    private fun initObservers() = with(viewModel) {
        // Each favorite change updates the heart icon and then closes the sheet.
        viewModel.favoriteStateChanged.observe(viewLifecycleOwner, {
            refreshFavoriteState(it)
            dismiss()
        })

        needPermission.observe(viewLifecycleOwner, {
            // Only a true value on Android M or later opens the write settings dialog; false
            // values are ignored.
            if (it && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                manageWriteSettingsPermission()
            }
        })

        // Each new shared file URI builds an audio send intent carrying the file as stream, plus a
        // subject and text built from string resources, the app name and the store listing for
        // this package. The chooser starts only when the fragment has a context and some activity
        // can handle the send intent, and its result closes the sheet.
        shareUri.observe(viewLifecycleOwner, {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "audio/mpeg"
            val context = this@SoundSheetFragment.context
            val shareBody = "${context?.getString(R.string.share_description_template)}https://play.google.com/store/apps/details?id=${context?.packageName}"
            val shareTitle = context?.getString(R.string.share_title_template) + context?.getString(R.string.app_name)
            sharingIntent.putExtra(Intent.EXTRA_STREAM, it)
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            val intent = Intent.createChooser(sharingIntent, resources.getString(R.string.share_sound))
            if (context != null && sharingIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivityForResult(intent, shareRequestCode)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun refreshFavoriteState(isFav: Boolean) = with(viewBinding) {
        favBtn.setImageResource(if (isFav) R.drawable.ic_heart_2 else R.drawable.ic_heart)
        favBtn.contentDescription = getString(if (isFav) R.string.removeFav else R.string.addFav)
    }

    /**
     * Reacts only to the three storage request codes, and only the first grant result is checked;
     * a denial shows the storage snackbar. On a grant the code is mapped back to its tone type and
     * setAs runs without a contact URI, closing the sheet on success.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == permissionAlarmCode || requestCode == permissionNotifCode || requestCode == permissionRingtoneCode) {
            if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
                showPermissionDeniedPopup()
            } else {
                val context = this.context ?: return
                val type = when (requestCode) {
                    permissionAlarmCode -> RingtoneManager.TYPE_ALARM
                    permissionRingtoneCode -> RingtoneManager.TYPE_RINGTONE
                    else -> RingtoneManager.TYPE_NOTIFICATION
                }

                if (viewModel.setAs(context, type)) { // only dismiss if it worked
                    showSetAsSuccessSnackbar(type)
                    dismiss()
                }
            }
        }
    }

    /**
     * Posts a long snackbar on the fragment's view; if there is no view, nothing is shown.
     */
    private fun showPermissionDeniedPopup() {
        view?.let {
            Snackbar.make(it, R.string.need_storage_permission, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A share result closes the sheet whatever its result code.
        if (requestCode == shareRequestCode) {
            dismiss()
        }
        // Request code 1 is the contact pick; only a successful pick is handled, and the picked
        // contact is turned into a lookup URI before the ringtone is set for it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val contactUri: Uri = data?.data!!
            // We only need the ID and LOOKUP_KEY columns to build the contact lookup URI
            val projection = arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY)

            // We don't need a selection or sort order (there's only one result for the given URI)
            // CAUTION: The query() method should be called from a separate thread to avoid blocking
            // your app's UI thread.
            val cursor = context?.contentResolver?.query(contactUri, projection, null, null, null)
            cursor?.moveToFirst()
            // use closes the cursor after reading the first row; column 0 is the ID and column 1
            // the lookup key, matching the projection order.
            cursor.use {
                val id = it?.getLong(0)
                val lookupKey = it?.getString(1)
                // If no lookup URI can be built, the method returns here without setting a tone
                // and without calling super.
                val uri = ContactsContract.Contacts.getLookupUri(id!!, lookupKey) ?: return
                defineAs(requireContext(), RingtoneManager.TYPE_RINGTONE, uri)
            }
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Asks in a dialog whether to open system settings; Yes calls openSystemSettings and No just
     * closes the dialog. Nothing is shown without a context.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun manageWriteSettingsPermission() {
        val context = this.context
        if (context != null) {
            AlertDialog.Builder(context)
                .setTitle(R.string.need_permission_settings_title)
                .setMessage(R.string.need_permission_settings_message)
                .setPositiveButton(R.string.yes) { _, _ -> openSystemSettings() }
                .setNegativeButton(R.string.no, null)
                .show()
        }
    }

    /**
     * Opens the write settings screen for this app's package so the user can grant the permission
     * the view model reported as needed; the new-task flag starts that screen in its own task.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun openSystemSettings() {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        intent.data = Uri.parse("package:${activity?.packageName}")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
