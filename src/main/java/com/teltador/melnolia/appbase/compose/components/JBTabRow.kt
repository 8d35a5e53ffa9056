/*
 * Draws a row of text tabs on a transparent background with no divider, where the selected title
 * uses selectedColor and the others unselectedColor. The caller owns the selection: a tap only
 * reports its index through tabClick, and the highlight moves only when a new selectedTabIndex is
 * passed in. Colors arrive as packed ARGB ints and become Compose colors here.
 */
package com.teltador.melnolia.appbase.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Tab组件,注意，此组件不会消费点击事件
 */
@Composable
fun JBTabRow(
    modifier: Modifier,
    tabTitles: List<String>,
    selectedTabIndex: Int,
    selectedColor: Int,
    unselectedColor: Int,
    indicatorColor: Int,
    indicatorWidth: Dp,
    indicatorHeight: Dp,
    tabHeight: Dp = 36.dp,
    tabFontSize: TextUnit = 16.sp,
    tabFontWeight: FontWeight = FontWeight.Normal,
    tabClick: (Int) -> Unit
) {
    // selectedTabIndex indexes tabPositions directly, so it must lie in 0 until tabTitles.size; an
    // empty title list or an out-of-range index fails here. The outer box takes the selected tab's
    // width and offset.
    TabRow(selectedTabIndex = selectedTabIndex, modifier, containerColor = Color.Transparent, indicator = { tabPositions ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .tabIndicatorOffset(tabPositions[selectedTabIndex])
        ) {
            // The bar sits at the box's start, so it lines up with the tab's start edge rather
            // than its center; a corner radius of half the height makes a pill, e.g. 4.dp tall
            // gives 2.dp corners.
            Box(
                modifier = Modifier
                    .width(indicatorWidth)
                    .height(indicatorHeight)
                    .background(color = Color(indicatorColor), shape = RoundedCornerShape(indicatorHeight / 2))
            )
        }
    }, divider = {}, tabs = {
        tabTitles.forEachIndexed { index, title ->
            val selected = selectedTabIndex == index
            // Each tab is fixed at tabHeight and hands its own index to tabClick.
            Tab(selected = selected, onClick = {tabClick(index)}, modifier = Modifier.height(tabHeight), content = {
                Text(
                    text = title,
                    color = Color(if (selected) selectedColor else unselectedColor),
                    fontSize = tabFontSize,
                    fontWeight = tabFontWeight
                )
            })
        }
    })
}
