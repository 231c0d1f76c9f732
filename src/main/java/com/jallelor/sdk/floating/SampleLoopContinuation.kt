package com.jallelor.sdk.floating
