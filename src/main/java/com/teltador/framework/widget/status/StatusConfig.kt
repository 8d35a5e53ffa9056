package com.teltador.framework.widget.status

/** Options for the status layout of a page; none are set yet. */
class StatusConfig
