#!/usr/bin/env bash
# README's start command: builds the app and starts it under Robolectric from its launcher
# activity (src/test/java/start/StartApp.java) with the stand-in weather service on a loopback
# port, follows the activities the app starts and prints what each screen shows. Where this
# machine has Robolectric's native graphics (x86_64), it also saves a PNG of each screen under
# target/screens. Runs a fresh install, then a start with saved cities. Takes no arguments.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
   || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
graphics=LEGACY
case "$(uname -m)" in x86_64|amd64) graphics=NATIVE ;; esac
exec mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Drobolectric.graphicsMode="$graphics"
