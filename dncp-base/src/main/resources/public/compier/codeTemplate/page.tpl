<!DOCTYPE html>
<!-- 画布静态页面骨架：StaticFileGenerator 替换 #xxx# 占位符，组件模板各部分拼入对应位置 -->
<html>
<head>
<meta charset="UTF-8">
<title>page</title>
<script src="#imgUrl#js/vue.min.js"></script>
<style>
.page-body{width:#widthPage#px;margin:0 auto;padding-right:#marginRTpl#px;padding-bottom:#marginBTpl#px}
#styleTpl#
</style>
</head>
<body>
<div id="app">
<div class="page-body">
#templateTpl#
</div>
#susFrameTpl#
</div>
<script>
var layoutComponentsData = #layoutComponentsData#;
new Vue({
  el: '#app',
  data: function () { return { mallUrl: '#htmlToMall#', #dataTpl# }; },
  computed: { #computedTpl# },
  watch: { #watchTpl# },
  methods: {
    handleScroll: function () { #scrollTpl# },
    #methodsTpl#
  },
  mounted: function () { #addScrollTpl# #mountedTpl# }
});
</script>
</body>
</html>
