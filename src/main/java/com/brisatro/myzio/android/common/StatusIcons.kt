package com.brisatro.myzio.android.common

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.brisatro.myzio.android.R
import app.di.AccountNotice
import app.di.ActionLabel
import app.di.ActivityIcons
import app.di.Advice
import app.di.Feature
import app.di.GuideTopic
import app.di.MessageState
import app.di.MonitorAction
import app.di.NoticeKind
import app.di.StatusKind
import app.di.SupplyItem
import app.di.SymptomIcons
import app.di.TravelKind
import app.di.WearingKind
import status.FellOffState
import app.theme.LocalTintTheme

/**
 * Composable that displays an icon with optional color tinting
 *
 * @receiver The ActionLabel to resolve to an icon
 * @param modifier Modifier to apply to the icon
 * @param tint Optional color to tint the icon. Pass null for no tinting (default icon color)
 */
@Composable
fun ActionLabel.Icon(
    modifier: Modifier = Modifier,
    tint: Color? = LocalTintTheme.current.iconTint
) {
    // ic_default keeps its own colours and is never tinted, even when a tint is given. Any other
    // icon takes tint, and a null tint becomes Color.Unspecified, which leaves the drawable
    // untinted.
    Icon(
        painter = painterResource(id = iconResource()),
        contentDescription = text,
        modifier = modifier,
        tint = if (iconResource() == R.drawable.ic_default) Color.Unspecified else tint ?: Color.Unspecified
    )
}

/**
 * Composable that displays an icon with Image
 *
 * @receiver The ActionLabel to resolve to an icon
 * @param modifier Modifier to apply to the icon
 * @param alignment Alignment of the icon within its bounds
 * @param contentScale How to scale the icon
 */
@Composable
fun ActionLabel.IconWithText(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit
) {
    // Unlike Icon, Image applies no tint, so the drawable always shows in its own colours. text
    // serves as the content description.
    Image(
        painter = painterResource(id = iconResource()),
        contentDescription = text,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale
    )
}

/**
 * Get the Android resource ID for a given ActionLabel
 *
 * @receiver The ActionLabel containing icon information
 * @return Android drawable resource ID
 */
@Composable
fun ActionLabel.iconResource(): Int = when (this) {
    // Activity icons
    ActivityIcons.WALKING -> R.drawable.walking_48dp_heavy
    // Matching is by equality against constants of several types. The first matching branch wins,
    // and anything unlisted falls to ic_default.
    ActivityIcons.EXERCISING -> R.drawable.exercise_weights_48dp_heavy
    ActivityIcons.SLEEPING -> R.drawable.sleeping_48dp_heavy
    ActivityIcons.LYING_DOWN -> R.drawable.lying_down_48dp_heavy
    ActivityIcons.SITTING -> R.drawable.sitting_48dp_heavy
    ActivityIcons.STANDING -> R.drawable.standing_48dp_heavy
    // This shares the generic add icon with SymptomIcons.OTHER, so both render the same.
    ActivityIcons.OTHER -> R.drawable.add_24dp_heavy
    
    // Symptom icons
    SymptomIcons.SHORT_OF_BREATH -> R.drawable.short_breath_48dp_heavy
    SymptomIcons.LIGHT_HEADED -> R.drawable.light_headed_48dp_heavy
    SymptomIcons.FAINTED -> R.drawable.fainted_48dp_heavy
    SymptomIcons.CHEST_PAIN -> R.drawable.chest_pain_48dp_heavy
    SymptomIcons.IRREGULAR_BEATS -> R.drawable.skipped_heartbeat_48dp_heavy
    SymptomIcons.RACING -> R.drawable.fluttering_racing_48dp_heavy
    SymptomIcons.OTHER -> R.drawable.add_24dp_heavy

    // MESSAGE/NOTIFICATION ICONS
    MessageState.NO_MESSAGES -> R.drawable.mail_80dp
    
    // ACTION ICONS
    MonitorAction.RETURN_MONITOR -> R.drawable.return_zio
    MonitorAction.REGISTER_MONITOR -> R.drawable.register_zio
    MonitorAction.TRACK_PACKAGE -> R.drawable.zio_on_the_way
    
    // STATUS ICONS
    FellOffState -> R.drawable.zio_fell_off
    StatusKind.CAUTION -> R.drawable.caution_24dp_filled
    StatusKind.NO_CONNECTION -> R.drawable.cloud_offline_80dp
    StatusKind.EMPTY_STATE -> R.drawable.history_80dp
    // This, RESEARCH_CONSENT_GRANTED and AccountNotice.PASSWORD_CHANGED all draw the same
    // success_48dp_light icon.
    NoticeKind.ACCOUNT_DELETED -> R.drawable.success_48dp_light
    NoticeKind.RESEARCH_CONSENT_GRANTED -> R.drawable.success_48dp_light
    StatusKind.LINK_EXPIRED -> R.drawable.reset_password_48dp_light
    
    // PATCH ICONS
    TravelKind.FLYING_WITH_ZIO -> R.drawable.flying_with_zio
    TravelKind.TRAVELING_WITH_ZIO -> R.drawable.turn_airplane_mode_on
    WearingKind.WEARING -> R.drawable.wearing_zio_generic_48dp
    WearingKind.FLYING -> R.drawable.flying_48dp
    WearingKind.FELL_OFF -> R.drawable.zio_fell_off_generic_48dp
    WearingKind.MULTIPLE_MONITORS -> R.drawable.multiple_monitors_generic_48dp
    
    // PATCH CARE ICONS
    Advice.NO_SHOWER -> R.drawable.do_not_shower_100dp
    Advice.NO_ACTIVITY -> R.drawable.do_not_exercise_or_sweat_100dp
    Advice.NO_WATER -> R.drawable.do_not_submerge_zio_100dp
    Advice.NO_LOTION -> R.drawable.do_not_soap_or_lotion_100dp
    Advice.OK_SHOWER -> R.drawable.do_shower_100dp
    Advice.OK_ACTIVITY -> R.drawable.do_lightly_exercise_100dp
    
    // AUTHENTICATION / FORGOT PASSWORD / GUIDES
    AccountNotice.PASSWORD_CHANGED -> R.drawable.success_48dp_light
    AccountNotice.CHECK_EMAIL -> R.drawable.check_email_48dp_light
    GuideTopic.LOG_SYMPTOMS -> R.drawable.log_symptoms
    GuideTopic.TRACK_PROGRESS -> R.drawable.track_progress
    GuideTopic.GET_HELP -> R.drawable.access_to_questions
    
    // GATEWAY ICONS
    Advice.GATEWAY_KEEP_CLOSE -> R.drawable.gateway_keep_close_100dp
    Advice.GATEWAY_NO_WATER -> R.drawable.gateway_no_water_100dp
    Advice.GATEWAY_NO_DEVICES -> R.drawable.gateway_no_devices_100dp
    
    // SUPPLY ICONS
    SupplyItem.ZIO_MONITOR -> R.drawable.zio_monitor_100dp
    SupplyItem.ALCOHOL_WIPES -> R.drawable.alcohol_wipes_100dp
    SupplyItem.EXFOLIATOR -> R.drawable.exfoliator_100dp
    SupplyItem.RAZOR -> R.drawable.razor_100dp

    // Labels added later need their own branch here. Otherwise they resolve to ic_default below,
    // and Icon draws them untinted.
    Feature.STEPS -> R.drawable.zio_application_steps

    // DEFAULT ICON
    else -> R.drawable.ic_default
}
