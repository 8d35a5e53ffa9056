package com.teltador.melnolia.appbase.web

/** Whether the web page shows its content or the local error page. */
enum class WebViewLoadStatus { NORMAL, ERROR }
