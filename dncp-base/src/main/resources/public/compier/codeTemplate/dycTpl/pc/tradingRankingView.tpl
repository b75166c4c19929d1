<template><div id="&id&" class="tradingRanking" :style="{width: '&canvasWidth&px'}"></div></template>
<data>tradingRanking_&id&: #componentContent#,</data>
