package com.valderel.android.adapter

/**
 * Declares no members, so it carries neither state nor behaviour.
 */
class AdapterSearchDataBaseExternalSyntheticBackport0
