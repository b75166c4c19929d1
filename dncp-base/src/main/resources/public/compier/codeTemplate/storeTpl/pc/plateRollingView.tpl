<template><div id="&id&" class="plateRolling" :style="{width: '&canvasWidth&px'}"></div></template>
<data>plateRolling_&id&: #componentContent#,</data>
