/*
 * Renders an onboarding screen from a VideoContent: an optional heading bar with a close icon, an
 * optional message, one block per item, and an optional call-to-action button. Video items become
 * tappable thumbnails that hand their content URL to onPlayVideo, and HTML items are embedded as
 * web pages. The close icon and the button both call onClose. A non-null errorMessage appears as a
 * snackbar each time it changes.
 */
package com.brisatro.myzio.android.common

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import com.brisatro.myzio.android.R
import components.ZioCenteredTopBar
import app.symptoms.showMessage
import icons.IconButton
import icons.ZioIcons
import images.RemoteImage
import labels.ContentLabel
import labels.fromSimpleText
import labels.resolveLabel
import app.onboarding.ContentDetails
import app.onboarding.VideoContent
import app.onboarding.ContentType.HTML as CONTENT_TYPE_HTML
import app.onboarding.ContentType.VIDEO as CONTENT_TYPE_VIDEO
import app.theme.ZioTheme

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun VideoContentScreen(
    videoContent: VideoContent,
    modifier: Modifier = Modifier,
    onPlayVideo: (url: String) -> Unit,
    onClose: () -> Unit,
    errorMessage: String? = null
) {
    // Remembered across recompositions so the effect below and the snackbar host share one
    // snackbar host state.
    val scaffoldState = rememberScaffoldState()

    // Keyed on errorMessage, so the snackbar is requested again only when the text changes. A null
    // message requests nothing.
    LaunchedEffect(key1 = errorMessage) {
        errorMessage?.let { scaffoldState.snackbarHostState.showSnackbar(it) }
    }
    Scaffold(
        scaffoldState = scaffoldState,
        modifier = modifier,
        topBar = {
            videoContent.heading?.let {
                // The bar exists only when a heading is present. Without a heading there is no
                // close icon, so only the call-to-action can reach onClose.
                ZioCenteredTopBar(
                    title = it.resolveLabel(),
                    navigationIcon = {
                        ZioIcons.Close.IconButton(onClick = { onClose() })
                    }
                )
            }
        },
        snackbarHost = { snackbarHostState ->
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = {
                    if (it.message == errorMessage) {
                        // Only a snackbar whose text equals the current errorMessage is drawn,
                        // through showMessage instead of the default Material snackbar. One left
                        // over from an earlier message draws nothing.
                        showMessage(it.message)
                    }
                }
            )
        }
    ) {
        val videoList = videoContent.items
        // enabler to scroll vertically
        val columnScrollerModifier =
            if (videoList.size > 1 || videoList.any { it.contentType == CONTENT_TYPE_HTML }) {
                // A single video item leaves the column unscrollable with no scroll state, while
                // two videos, or even one HTML page, make it scroll.
                Modifier.verticalScroll(rememberScrollState())
            } else {
                Modifier
            }

        // having scrollable column
        Column(
            modifier = columnScrollerModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // optional message
            videoContent.message?.let {
                // Padded and centred so the optional text sits apart from the first item.
                Text(
                    text = it.resolveLabel(),
                    modifier = Modifier.padding(30.dp),
                    textAlign = TextAlign.Center,
                    style = ZioTheme.LocalTypography.current.material.body2
                )
            }

            videoList.forEach {
                // Any other content type renders nothing for that item, because this when has no
                // else branch.
                when (it.contentType) {
                    CONTENT_TYPE_VIDEO -> {
                        VideoThumbnail(it, onPlayVideo)
                    }
                    CONTENT_TYPE_HTML -> {
                        WebPage(url = it.contentUrl)
                    }
                }
            }
            // Takes up the column's leftover height, pushing the call-to-action below the items.
            Spacer(modifier = Modifier.weight(1f))
            videoContent.mainCta?.let {
                // The button also closes the screen. Its label comes from the call-to-action's
                // label, not from the heading.
                PrimaryButton(
                    text = it.label.resolveLabel(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(34.dp),
                    onClick = { onClose() }
                )
            }
        }
    }
}

/**
 * Draws a 48 dp gap and the item's optional label, then a 224 dp full-width black box. The remote
 * image fills the box, and a tap passes contentUrl, not imageUrl, to onPlayVideo.
 */
@Composable
fun VideoThumbnail(videoItem: ContentDetails, onPlayVideo: (url: String) -> Unit) {
    Spacer(modifier = Modifier.height(48.dp))
    videoItem.label?.let {
        Text(
            text = it.resolveLabel(),
            modifier = Modifier
                .padding(horizontal = 30.dp)
                .padding(bottom = 8.dp),
            style = ZioTheme.LocalTypography.current.material.subtitle1
        )
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(224.dp)
            .background(Color.Black)
            .clickable(onClick = { onPlayVideo(videoItem.contentUrl) })
    ) {
        RemoteImage(
            url = videoItem.imageUrl,
            modifier = Modifier.fillMaxSize()
        )
        // Declared after the RemoteImage, so the Box draws the play icon centred on top of it. A
        // null contentDescription gives the icon no spoken label.
        Image(
            painter = painterResource(id = R.drawable.ic_video_play_button),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
        )
    }
}
/**
 * Three sample video items, and the first passes no label, so VideoThumbnail shows no title above
 * that thumbnail.
 */
private val videoItems = listOf(
    ContentDetails(
        "https://help-dev.media.example/assets/img/application/application-image01.png",
        "https://videos.media.example/app/getting_started/step1/step1.m3u8",
        CONTENT_TYPE_VIDEO,
    ),
    ContentDetails(
        "https://help-dev.media.example/assets/img/application/application-image02.png",
        "https://videos.media.example/app/getting_started/step2/step2.m3u8",
        CONTENT_TYPE_VIDEO,
        ContentLabel.fromSimpleText(STEP_TWO_LABEL)
    ),
    ContentDetails(
        "https://help-dev.media.example/assets/img/application/application-image03.png",
        "https://videos.media.example/app/getting_started/step3/step3.m3u8",
        CONTENT_TYPE_VIDEO,
        ContentLabel.fromSimpleText(STEP_THREE_LABEL)
    )
)
