package com.zaldelin.scanner.models.contract.data

import kotlinx.serialization.Serializable

// An empty response body
@Serializable
class Empty
