/*
 * Holds a Compose chip that shows a speaker's name and a chevron on the primary color, and an
 * extension that turns a sound's context into a season and episode label. season() gives a label
 * only when the whole context reads as S, a digit, then E and a digit, and null otherwise. The
 * chip calls onClick when tapped; its preview shows it inside LexiTheme.
 */
package fr.lannevo.lexi.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import fr.lannevo.lexi.R
import fr.lannevo.lexi.model.Sound
import fr.lannevo.lexi.ui.LexiTheme

/**
 * Both groups are greedy: "S01E05" gives season "01" and episode "05", while "S1E2E3" gives season
 * "1E2" and episode "3".
 */
val SHOW_EPISODE_EXPR = """S([0-9].*)E([0-9].*)""".toRegex()

/**
 * Example: a context of "S02E10" gives "Saison 02 Episode 10", while "S02" alone, with no E,
 * matches nothing and gives null.
 */
fun Sound.season(): String? {
    // A Sound with no context has no season label.
    val context = context ?: return null

    // matchEntire needs the whole string to start with "S" and a digit, so a prefix before it
    // gives no match.
    val result = SHOW_EPISODE_EXPR.matchEntire(context.toString())

    // This return leaves season() itself, not just the lambda.
    result?.destructured?.also { (season, episode) ->
        return "Saison $season Episode $episode"
    }

    // Reached when the context does not match the pattern as a whole.
    return null
}

@Composable
fun SpeakerView(
    speaker: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Clipping to a 50 percent rounded shape before background and clickable keeps both the color
    // and the ripple inside the pill's rounded edges.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(MaterialTheme.colors.primary)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = speaker,
            modifier = Modifier.padding(end = 4.dp),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.caption
        )

        // The chevron has no description, so accessibility services read only the speaker's name.
        Icon(
            ImageVector.vectorResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = MaterialTheme.colors.onPrimary
        )
    }
}

@Preview
@Composable
fun SpeakerViewPreview() {
    LexiTheme {
        SpeakerView(speaker = "Cartman")
    }
}
