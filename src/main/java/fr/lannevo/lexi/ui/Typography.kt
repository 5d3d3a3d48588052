package fr.lannevo.lexi.ui

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * h4 titles settings rows and dialogs, h5 names sounds and choices, body2 describes and caption
 * labels.
 */
val typography = Typography(
        h4 = TextStyle(fontWeight = FontWeight.Medium, fontSize = 18.sp),
        h5 = TextStyle(fontWeight = FontWeight.Medium, fontSize = 16.sp),
        body2 = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp),
        caption = TextStyle(fontWeight = FontWeight.Normal, fontSize = 12.sp)
)
