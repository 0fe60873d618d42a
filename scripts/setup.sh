#!/usr/bin/env bash
# Machine setup (Debian 12, amd64 or arm64): the tools the Maven build calls.
set -euo pipefail
SUDO=; [ "$(id -u)" -ne 0 ] && SUDO=sudo
$SUDO apt-get update -q
DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q --no-install-recommends \
  aapt android-framework-res unzip
