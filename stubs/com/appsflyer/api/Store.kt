/*
 * Stand-in for AppsFlyer's purchase connector Store (not served here): the store whose purchases
 * the client observes.
 */
package com.appsflyer.api

enum class Store { GOOGLE }
