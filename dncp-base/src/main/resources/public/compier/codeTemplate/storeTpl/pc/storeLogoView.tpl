<template><div id="&id&" class="storeLogo" :style="{width: '&canvasWidth&px'}"></div></template>
<data>storeLogo_&id&: #componentContent#,</data>
