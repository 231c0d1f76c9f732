#!/usr/bin/env bash
# Installs what the build needs (Debian's aapt and the framework it links against), builds the
# app and runs the tests. Usage: bash build/test.sh [more Maven arguments]
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt2 >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
MAVEN_OPTS="${MAVEN_OPTS:-} -Xmx8g" mvn -B -ntp -Dkotlin.compiler.daemon=false test "$@"
