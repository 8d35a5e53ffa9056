/*
 * Draws a white rounded card listing guardian-angel benefits: a fixed title, a three-column grid
 * of icon-and-name cells built from privilege.list, then privilege.detail rendered as HTML in an
 * embedded TextView. The grid has a fixed height, so only its first row is shown without scrolling
 * inside the grid.
 */
package com.teltador.melnolia.pay.guarduser.ui

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.teltador.melnolia.appbase.compose.components.jbGlideImage
import net.zalrelor.base.api.pay.GuardAnglePrivilege
import app.viewutil.setHtmlText

@Composable
fun GuardianAngelRightsView(privilege: GuardAnglePrivilege) {
    val bgColor = Color.White
    // Padding before background acts as an outer margin around the card; padding after background
    // insets the content inside the white area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12f.dp, top = 13.dp, end = 12f.dp)
            .background(bgColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 12f.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        val context = LocalContext.current
        // Plain TextView kept across recompositions to render the HTML detail text
        val detailTv = remember {
            TextView(context).apply {
                // 0xff666666 is a Long literal because it exceeds Int range, so toInt() is needed
                // to get the opaque grey ARGB int that setTextColor takes.
                setTextColor(0xff666666.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
        }
        GuardingUserSessionTitle("守护天使享有以下权益：")
        Spacer(modifier = Modifier.height(20f.dp))

        // Each cell is a 44 dp icon, a 10 dp gap and one 14 sp line, so 70 dp fits one row; a
        // fourth entry onward lands in later rows reached only by scrolling the grid.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxWidth().height(70.dp),
            horizontalArrangement = Arrangement.spacedBy(10f.dp),
            verticalArrangement = Arrangement.spacedBy(10f.dp)
        ) {
            itemsIndexed(privilege.list) { index, value ->
                Column (
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    jbGlideImage(
                        url = value.icon,
                        modifier = Modifier.size(44.dp)
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    val tc = Color(0xFFFF254D)
                    val fontSize = 14.sp
                    // Setting lineHeight equal to fontSize keeps the single line tight, and
                    // maxLines = 1 cuts off longer names.
                    Text(value.name, color = tc, fontSize = fontSize, lineHeight = fontSize, maxLines = 1)
                }
            }
        }

        Spacer(modifier = Modifier.height(20f.dp))

        // The factory hands back the remembered TextView, and the update block reapplies
        // privilege.detail to that same view on each recomposition.
        AndroidView(
            factory = { detailTv },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            it.setHtmlText(privilege.detail)
        }
    }

}
