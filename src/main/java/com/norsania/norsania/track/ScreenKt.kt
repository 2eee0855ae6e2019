package com.norsania.norsania.track
