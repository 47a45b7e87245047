package com.zaldelin.scanner.models.contract.data.exceptions

import java.io.IOException

// The server answered that it is under maintenance (HTTP 503)
class MaintenanceException(val code: Int) : IOException("HTTP $code")
