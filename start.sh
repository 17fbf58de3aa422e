#!/usr/bin/env bash
# Starts the app on Robolectric, its host: the app server stand-in (stubs/server), then the launcher
# activity of the manifest; prints what the screen shows.
cd "$(dirname "$0")"
exec mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "$@"
